/*
 * Connects the remote-control screen to the event bus. Bus events become LiveData values for the
 * view to observe, and the view's calls become bus posts or router navigation. Both subscriptions
 * are made in init and registered through addDisposable on disposables, so they last as long as
 * that container. postValue lets a bus callback on any thread hand its value to observers on the
 * main thread.
 */
package com.velnebex.kiviremote.presentation.home.remotecontrol

import android.arch.lifecycle.MutableLiveData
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
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class RemoteControlViewModel(private val router: Router) : BaseViewModel(), RemoteControl {

    val powerState: MutableLiveData<Boolean>
    val portsEvent: MutableLiveData<GotAspectEvent>
    val settingsEvent: MutableLiveData<GotAspectEvent>

    init {
        addDisposable(disposables,
                EventBus.observe(CountHolder::class.java).subscribeBy(
                        onError = Timber::e,
                        onNext = { p ->
                            when {
                                // The count maps to power state: a count of 2 gives false, and 0
                                // gives true. A negative count matches neither branch and leaves
                                // powerState unchanged.
                                p.count > 0 -> powerState.postValue(false)
                                p.count == 0 -> powerState.postValue(true)
                            }
                        }
                )
        )

        // Every event is pushed to both portsEvent and settingsEvent, so observers of either see the
        // same event.
        addDisposable(disposables,
                EventBus.observe(GotAspectEvent::class.java).subscribeBy(
                        onError = Timber::e,
                        onNext = { gotAspectEvent ->
                            portsEvent.postValue(gotAspectEvent)
                            settingsEvent.postValue(gotAspectEvent)
                        }
                )
        )
        powerState = MutableLiveData()
        portsEvent = MutableLiveData()
        settingsEvent = MutableLiveData()
    }

    fun switchOff() {
        // Only posts the request, and powerState does not change here; it updates only when a
        // later CountHolder event arrives.
        EventBus.post(SendActionEvent(RemoteAction.SWITCH_OFF))
    }

    fun openTvSettings() {
        router.navigateTo("tv_settings_screen")
    }

    fun sendDelayedCommand() {
        // Requests the scanner status on the bus after a 1000 ms delay rather than at once.
        DelayedRunner.postDelayed(1000L) {
            EventBus.post(RequestTvDeviceScannerStatusEvent())
        }
    }

    fun openPortsScreen() {
        router.navigateTo("ports_screen")
    }
}
