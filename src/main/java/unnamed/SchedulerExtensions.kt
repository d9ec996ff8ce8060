package unnamed

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// subscribeOn the worker scheduler, observeOn the Android main thread
inline fun <T> Flowable<T>.applyIoMainSchedulers(): Flowable<T> =
        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
