/*
 * Holds the home activity's state across configuration changes. It feeds connection and playback
 * events from the event bus into LiveData, picks the first screen, and reconnects to the
 * remembered TV. The constructor subscribes to three bus events, all kept in disposables. When the
 * network comes back, reconnectIfNeeded runs: it waits for NSD to report a service whose name
 * matches the remembered one, then posts a ConnectEvent. The gateway receives the activity's
 * navigator only through setNavigator and removeNavigator.
 */
package com.velnebex.kiviremote.presentation.home

import android.arch.lifecycle.MutableLiveData
import android.content.SharedPreferences
import com.velnebex.kiviremote.presentation.base.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import unnamed.ActiveSessionHolder
import unnamed.AppPreferences
import unnamed.ChangeSnackbarStateEvent
import unnamed.ConnectEvent
import unnamed.EventBus
import unnamed.Gateway
import unnamed.Navigator
import unnamed.NetworkStateEvent
import unnamed.NsdHelper
import unnamed.NsdServiceModel
import unnamed.PlaybackPositionEvent
import unnamed.Router
import unnamed.UpnpManager
import unnamed.serviceNameOf
import unnamed.stringPreference

/**
 * The home activity's state: which screen it starts with, the connection indicator, the reconnect
 * to the remembered TV at start and when the network comes back, and the media shown on the TV.
 */
class HomeViewModel(private val router: Router,
                    private val gateway: Gateway,
                    private val nsdHelper: NsdHelper,
                    preferences: SharedPreferences,
                    val manager: UpnpManager) : BaseViewModel() {

    /**
     * False while the TV connection is lost.
     */
    val connected = MutableLiveData<Boolean>()

    /**
     * Where the TV is in the video it shows.
     */
    val position = MutableLiveData<PlaybackPositionEvent>()

    /**
     * The string "unidentified" here is treated as no remembered TV.
     */
    private val currentConnection by preferences.stringPreference("unidentified", "current_connection")
    /**
     * Holds the one pending reconnect search; a finished or disposed search lets a new one start.
     */
    private var reconnect: Disposable? = null

    init {
        disposables += EventBus.observe(ChangeSnackbarStateEvent::class.java).subscribeBy(Timber::e) {
            // The event's hide flag becomes the connected value as it is.
            connected.value = it.hide
        }
        disposables += EventBus.observe(PlaybackPositionEvent::class.java).subscribeBy(Timber::e) { position.value = it }
        disposables += EventBus.observe(NetworkStateEvent::class.java).subscribeBy(Timber::e) {
            // A returning network only tries to reconnect; connected is not set to true here and
            // waits for a snackbar-state event.
            if (it.isAvailable) reconnectIfNeeded() else connected.value = false
        }
    }

    fun setNavigator(navigator: Navigator) = gateway.setNavigator(navigator)

    fun removeNavigator() = gateway.removeNavigator()

    /**
     * A remembered TV opens the main screen and is reconnected; otherwise the device search opens.
     */
    fun start() {
        // A true result means a reconnect was wanted, even if an active session or a pending
        // search meant no new search started.
        if (reconnectIfNeeded()) {
            router.newRootScreen("main_screen")
        } else {
            router.newRootScreen("device_search_screen")
        }
    }

    private fun reconnectIfNeeded(): Boolean {
        // Gives false when reconnects are turned off in AppPreferences or no TV is remembered.
        if (!AppPreferences.isReconnectNeeded() || currentConnection == "unidentified") return false
        // No search starts while a session is active or another search is still pending, so at
        // most one search runs at a time.
        if (ActiveSessionHolder.active == null && reconnect?.isDisposed != false) {
            val name = currentConnection.serviceNameOf()
            // The TV is connected to again as soon as NSD resolves it under its name.
            reconnect = nsdHelper.nsdRelay
                    .map { devices -> devices.filter { it.serviceName.contains(name) } }
                    .filter { it.isNotEmpty() }
                    .take(1)
                    .subscribeBy(Timber::e) {
                        // take(1) lets only the first non-empty list through, so one ConnectEvent
                        // is posted per search, using the first matching service in that list.
                        val service = it.first().service
                        EventBus.post(ConnectEvent(NsdServiceModel(service.host, service.port, service.serviceName)))
                    }
            disposables += reconnect!!
        }
        return true
    }
}
