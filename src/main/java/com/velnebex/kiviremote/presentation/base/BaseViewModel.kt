package com.velnebex.kiviremote.presentation.base

import android.arch.lifecycle.ViewModel
import unnamed.avf
import unnamed.avg

abstract class BaseViewModel : ViewModel() {

    private val disposables = avf()

    protected fun avf.addTo(value: avg) {
        a(value)
    }

    protected fun getDisposables() = disposables

    override fun onCleared() {
        // Disposal runs before super.onCleared(), so subscriptions end with the ViewModel.
        if (!disposables.b()) disposables.a()
        super.onCleared()
    }
}
