/*
 * Default methods that turn remote button actions into events posted on EventBus. Raw key codes
 * become SendKeyEvent, and quick apps and home press/release become SendActionEvent.
 */
package com.velnebex.kiviremote.presentation.base

import unnamed.EventBus
import unnamed.RemoteAction
import unnamed.SendActionEvent
import unnamed.SendKeyEvent

interface RemoteControl {
    fun sendKeyCode(keyCode: Int) {
        EventBus.post(SendKeyEvent(keyCode))
    }

    fun launchQuickApps() {
        EventBus.post(SendActionEvent(RemoteAction.LAUNCH_QUICK_APPS))
    }

    fun onHomePressed() {
        EventBus.post(SendActionEvent(RemoteAction.HOME_DOWN))
    }

    fun onHomeReleased() {
        EventBus.post(SendActionEvent(RemoteAction.HOME_UP))
    }
}
