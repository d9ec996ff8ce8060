/*
 * Carries one touchpad tap's coordinates and the remote action to send.
 */
package com.velnebex.kiviremote.presentation.home.touchpad

import unnamed.RemoteAction

data class TouchpadButtonClickEvent(
        val x: Double,
        val y: Double,
        val action: RemoteAction
)
