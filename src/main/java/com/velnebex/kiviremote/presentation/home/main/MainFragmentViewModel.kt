/*
 * Turns main-screen actions into EventBus send events (keys, text, enter and the initial-data
 * request), while opening the recent devices list goes through Router and disconnecting goes
 * straight to the device held by UpnpManager.
 */
package com.velnebex.kiviremote.presentation.home.main

import com.velnebex.kiviremote.presentation.base.BaseViewModel
import unnamed.EventBus
import unnamed.RemoteAction
import unnamed.SendActionEvent
import unnamed.Router
import unnamed.SendEnterEvent
import unnamed.SendKeyEvent
import unnamed.SendTextEvent
import unnamed.UpnpManager

class MainFragmentViewModel(private val router: Router,
                            private val uPnPManager: UpnpManager) : BaseViewModel() {

    /**
     * Asks the TV for its initial data, so the inputs are current whenever the main screen opens.
     */
    fun initialize() {
        EventBus.post(SendActionEvent(RemoteAction.REQUEST_INITIAL))
    }

    fun dispose() {
        // Drops the subscriptions gathered in the inherited disposables container; call it when
        // the screen is torn down.
        disposables.clear()
    }

    fun sendEnter() {
        EventBus.post(SendEnterEvent())
    }

    fun sendText(text: String) {
        EventBus.post(SendTextEvent(text))
    }

    fun openRecentDevices() {
        router.navigateTo("recent_devices_screen")
    }

    fun sendKey(keyCode: Int) {
        EventBus.post(SendKeyEvent(keyCode))
    }

    fun disconnect() {
        uPnPManager.getDevice().disconnect()
    }
}
