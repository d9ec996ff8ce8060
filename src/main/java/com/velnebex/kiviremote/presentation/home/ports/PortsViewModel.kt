/*
 * Connects the ports screen to the EventBus. Incoming GotAspectEvent messages are republished
 * through aspectData on the main thread. An aspect value to set, or a request for all aspects, is
 * posted as an event.
 */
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
import unnamed.EventBus
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class PortsViewModel(private val router: Router) : BaseViewModel() {

    val aspectData = MutableLiveData<GotAspectEvent>()

    init {
        // The subscription starts at construction and is held in the inherited disposables. An
        // error is logged with Timber and ends the subscription.
        disposables += EventBus.observe(GotAspectEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(Timber::e) {
                // LiveData's postValue delivers later on the main thread. If several events arrive
                // before delivery, observers receive only the latest one.
                aspectData.postValue(it)
            }
    }

    /**
     * Builds one aspect message that carries a single value and posts it.
     */
    fun sendAspectValue(valueType: AspectMessage.ASPECT_VALUE, value: Int) {
        val aspectBuilder = AspectMessage.AspectMsgBuilder()
        aspectBuilder.addValue(valueType, value)
        EventBus.post(NewAspectEvent(aspectBuilder.buildAspect()))
    }

    /**
     * Posts an empty request event.
     */
    fun requestAspects() {
        EventBus.post(RequestAspectEvent())
    }
}
