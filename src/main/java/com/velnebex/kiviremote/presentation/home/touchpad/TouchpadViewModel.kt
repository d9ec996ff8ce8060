package com.velnebex.kiviremote.presentation.home.touchpad

import android.arch.lifecycle.m
import com.velnebex.kiviremote.presentation.base.BaseViewModel
import com.velnebex.kiviremote.presentation.base.RemoteControl
import unnamed.EventBus
import unnamed.GotAspectEvent
import unnamed.RemoteAction
import unnamed.Router
import unnamed.SendCursorCoordinatesEvent
import unnamed.SendScrollEvent
import unnamed.bgu
import unnamed.subscribeBy

/**
 * Forwards touchpad gestures to the event bus and relays incoming GotAspectEvent values to
 * touchEvent.
 */
class TouchpadViewModel(private val router: Router) : BaseViewModel(), RemoteControl {

    val touchEvent: m<GotAspectEvent> = m()

    init {
        val event = EventBus.instance.observe(GotAspectEvent::class.java)
        addDisposable(disposables,
                event.subscribeBy(
                        onError = bgu::a,
                        onNext = { gotAspectEvent ->
                            touchEvent.a(gotAspectEvent)
                        }
                )
        )
    }

    /**
     * Coordinates are posted as given, with no scaling or clamping here.
     */
    fun sendMove(x: Double, y: Double) {
        EventBus.instance.post(SendCursorCoordinatesEvent(x, y))
    }

    fun sendClick(x: Double, y: Double, buttonType: RemoteAction) {
        bgu.b("sendClickMessage %s %s %s ", x, y, buttonType)
        EventBus.instance.post(TouchpadButtonClickEvent(x, y, buttonType))
    }

    /**
     * Only the vertical value travels with the scroll action; no x is sent.
     */
    fun sendButton(action: RemoteAction, y: Double) {
        EventBus.instance.post(SendScrollEvent(action, y))
    }

    fun openPortsScreen() {
        router.a("ports_screen")
    }

}
