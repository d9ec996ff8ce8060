/*
 * Base ViewModel that collects Rx subscriptions in one CompositeDisposable and disposes all of
 * them when the ViewModel is cleared.
 */
package com.velnebex.kiviremote.presentation.base

import android.arch.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    protected val disposables = CompositeDisposable()

    protected fun CompositeDisposable.addTo(value: Disposable) {
        add(value)
    }

    protected fun addDisposable(disposables: CompositeDisposable, disposable: Disposable) = disposables.add(disposable)

    override fun onCleared() {
        // Once disposed, the composite also disposes anything added to it later.
        if (!disposables.isDisposed) disposables.dispose()
        super.onCleared()
    }
}
