/*
 * Pairs the x and y coordinates of one touchpad position.
 */
package com.velnebex.kiviremote.presentation.home.touchpad

data class TouchpadMotionModel(
        val x: Double,
        val y: Double
)
