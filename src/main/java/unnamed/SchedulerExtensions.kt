package unnamed

// subscribeOn the worker scheduler, observeOn the Android main thread
inline fun <T> aur<T>.applyIoMainSchedulers(): aur<T> =
        b(ays.b())
                .a(avc.a())
