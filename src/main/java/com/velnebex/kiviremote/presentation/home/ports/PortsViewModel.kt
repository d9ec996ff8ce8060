package com.velnebex.kiviremote.presentation.home.ports

import android.arch.lifecycle.MutableLiveData
import com.velnebex.kiviremote.net.model.AspectMessage
import com.velnebex.kiviremote.presentation.base.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import unnamed.GotAspectEvent
import unnamed.NewAspectEvent
import unnamed.RequestAspectEvent
import unnamed.Router
import unnamed.RxBus
import unnamed.bgu

class PortsViewModel(private val router: Router) : BaseViewModel() {

    val aspectData = MutableLiveData<GotAspectEvent>()

    init {
        // Events are moved to the main thread before they reach the live data.
        disposables add RxBus.listen(GotAspectEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(bgu::a) {
                aspectData.a(it)
            }
    }

    /**
     * Each call builds a message carrying only this one value and posts it on the bus.
     */
    fun sendAspectValue(valueType: AspectMessage.ASPECT_VALUE, value: Int) {
        val aspectBuilder = AspectMessage.AspectMsgBuilder()
        aspectBuilder.addValue(valueType, value)
        RxBus.post(NewAspectEvent(aspectBuilder.buildAspect()))
    }

    fun requestAspects() {
        RxBus.post(RequestAspectEvent())
    }
}
