/*
 * Wires the menu, back and home views to a RemoteControl. Menu and back each send one key code per
 * click. Home is driven by raw touches: a press sends HOME_DOWN and schedules quick apps, and the
 * release time decides whether that is cancelled.
 */
package com.velnebex.kiviremote.presentation.base

import android.os.Handler
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

abstract class BaseRemoteFragment : BaseFragment() {

    /**
     * Created with the constructing thread's looper, so the delayed runnable runs on that thread.
     */
    private val handler = Handler()

    /**
     * Set on ACTION_DOWN and read on ACTION_UP to measure how long home was held.
     */
    private var lastPressTime = 0L

    fun bindButtons(viewModel: RemoteControl, menu: View, back: View, home: View) {
        val longClick = Runnable { viewModel.launchQuickApps() }
        menu.setOnClickListener { viewModel.sendKeyCode(KeyEvent.KEYCODE_MENU) }
        back.setOnClickListener { viewModel.sendKeyCode(KeyEvent.KEYCODE_BACK) }
        // Holding home past the delay launches quick apps; a short tap cancels that
        home.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.isPressed = true
                    viewModel.onHomePressed()
                    lastPressTime = System.currentTimeMillis()
                    // Holding for 340 ms fires quick apps. Release before that cancels it and
                    // sends HOME_UP.
                    handler.postDelayed(longClick, 340L)
                }

                MotionEvent.ACTION_UP -> {
                    v.performClick()
                    v.isPressed = false
                    // Down at 1000 ms and up at 1200 ms gives 200 < 340, so HOME_UP is sent and
                    // the launch is cancelled. Up at 1400 ms gives 400, so the launch has already
                    // run and no HOME_UP is sent.
                    if (System.currentTimeMillis() - lastPressTime < 340) {
                        viewModel.onHomeReleased()
                        handler.removeCallbacks(longClick)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    v.isPressed = true
                }
                else -> {
                    v.isPressed = false
                }
            }
            // Consumes every event, so the view's own click handling never runs; performClick
            // above is called by hand.
            true
        }
    }
}
