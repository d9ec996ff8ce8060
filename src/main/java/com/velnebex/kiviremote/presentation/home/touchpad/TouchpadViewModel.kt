/*
 * Turns touchpad input into bus events and bus events into LiveData. Each send method posts one
 * event to EventBus and waits for no reply. The one subscription made in init feeds aspectEvent,
 * and screen changes go through the router instead of the bus.
 */
package com.velnebex.kiviremote.presentation.home.touchpad

import android.arch.lifecycle.MutableLiveData
import com.velnebex.kiviremote.presentation.base.BaseViewModel
import com.velnebex.kiviremote.presentation.base.RemoteControl
import unnamed.EventBus
import unnamed.GotAspectEvent
import unnamed.RemoteAction
import unnamed.Router
import unnamed.SendCursorCoordinatesEvent
import unnamed.SendScrollEvent
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Forwards touchpad gestures to the event bus and relays incoming GotAspectEvent values to
 * aspectEvent.
 */
class TouchpadViewModel(private val router: Router) : BaseViewModel(), RemoteControl {

    /**
     * It is created at its declaration, so it already exists when init subscribes and posts into
     * it.
     */
    val aspectEvent: MutableLiveData<GotAspectEvent> = MutableLiveData()

    init {
        addDisposable(disposables,
                EventBus.observe(GotAspectEvent::class.java).subscribeBy(
                        onError = Timber::e,
                        onNext = { gotAspectEvent ->
                            aspectEvent.postValue(gotAspectEvent)
                        }
                )
        )
    }

    fun sendMove(x: Double, y: Double) {
        // Coordinates pass through unchanged, with no scaling or bounds check here.
        EventBus.post(SendCursorCoordinatesEvent(x, y))
    }

    fun sendClick(x: Double, y: Double, buttonType: RemoteAction) {
        Timber.d("sendClickMessage %s %s %s ", x, y, buttonType)
        EventBus.post(TouchpadButtonClickEvent(x, y, buttonType))
    }

    fun sendScroll(action: RemoteAction, y: Double) {
        // Scrolls carry only the action and a vertical y value, with no x, and the action comes
        // first.
        EventBus.post(SendScrollEvent(action, y))
    }

    fun openPortsScreen() {
        router.navigateTo("ports_screen")
    }

}
