package com.velnebex.kiviremote.presentation.home.remotecontrol

import android.arch.lifecycle.m
import com.velnebex.kiviremote.presentation.base.BaseViewModel
import com.velnebex.kiviremote.presentation.base.RemoteControl
import unnamed.CountHolder
import unnamed.DelayedRunner
import unnamed.EventBus
import unnamed.GotAspectEvent
import unnamed.RemoteAction
import unnamed.RequestTvDeviceScannerStatusEvent
import unnamed.Router
import unnamed.SendActionEvent
import unnamed.bgu
import unnamed.subscribeBy

/**
 * Posts remote actions to the event bus and republishes bus events as observable state for the
 * remote screen.
 */
class RemoteControlViewModel(private val router: Router) : BaseViewModel(), RemoteControl {

    val powerState: m<Boolean>
    val keyEvent: m<GotAspectEvent>
    val commandEvent: m<GotAspectEvent>

    init {
        val input = EventBus.instance.observe(CountHolder::class.java)
        addDisposable(disposables,
                input.subscribeBy(
                        onError = bgu::a,
                        onNext = { p ->
                            when {
                                // A positive count means power off and zero means on; a negative
                                // count leaves the state unchanged.
                                p.count > 0 -> powerState.a(false)
                                p.count == 0 -> powerState.a(true)
                            }
                        }
                )
        )

        val keyGameEvent = EventBus.instance.observe(GotAspectEvent::class.java)
        // Every event is pushed to both keyEvent and commandEvent, so observers of either see the
        // same event.
        addDisposable(disposables,
                keyGameEvent.subscribeBy(
                        onError = bgu::a,
                        onNext = { gotAspectEvent ->
                            keyEvent.a(gotAspectEvent)
                            commandEvent.a(gotAspectEvent)
                        }
                )
        )
        powerState = m()
        keyEvent = m()
        commandEvent = m()
    }

    /**
     * This only posts the action; powerState changes only when a CountHolder arrives.
     */
    fun switchOff() {
        EventBus.instance.post(SendActionEvent(RemoteAction.SWITCH_OFF))
    }

    fun openTvSettings() {
        router.a("tv_settings_screen")
    }

    fun sendDelayedCommand() {
        DelayedRunner.postDelayed(1000L) {
            EventBus.instance.post(RequestTvDeviceScannerStatusEvent())
        }
    }

    fun openPortsScreen() {
        router.a("ports_screen")
    }
}
