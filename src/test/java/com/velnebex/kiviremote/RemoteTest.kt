/*
 * Checks what the remote screen sends FakeTv for touches, clicks, key presses and typing, and how
 * the keyboard bar follows the TV's keyboard messages. touch builds a single-pointer MotionEvent
 * at a point and dispatches it to a view, so presses, drags and taps reach the app's own touch
 * handling.
 */
package com.velnebex.kiviremote

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppPreferences

@RunWith(RobolectricTestRunner::class)
class RemoteTest : Screens() {
    private val tv = FakeTv()

    @After
    fun closeTv() = tv.close()

    private fun touch(view: View, action: Int, x: Float = 10f, y: Float = 10f) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }

    @Test
    fun dpadPressSendsItsKey() {
        val activity = connect(tv)
        val top = activity.findViewById<View>(R.id.dpad_top)
        touch(top, MotionEvent.ACTION_DOWN)
        touch(top, MotionEvent.ACTION_UP)
        assertEquals(KeyEvent.KEYCODE_DPAD_UP, tv.receiveAction("keyevent").get("keyCode").asInt)
        activity.findViewById<View>(R.id.dpad_ok).performClick()
        assertEquals(KeyEvent.KEYCODE_DPAD_CENTER, tv.receiveAction("keyevent").get("keyCode").asInt)
    }

    @Test
    fun heldVolumeKeyRepeatsOncePerTick() {
        val activity = connect(tv)
        val volumeUp = activity.findViewById<View>(R.id.volume).findViewById<View>(R.id.top_image)
        // The computation scheduler is swapped for a TestScheduler so repeat timers advance only
        // with advanceTimeBy. The reset in finally restores it for other tests even when a step
        // fails.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            touch(volumeUp, MotionEvent.ACTION_DOWN)
            // Holding for 650 ms is expected to give three volume-up key events in all.
            clock.advanceTimeBy(650, TimeUnit.MILLISECONDS)
            idle()
            touch(volumeUp, MotionEvent.ACTION_UP)
        } finally {
            RxJavaPlugins.reset()
        }
        // The OK click marks the end: its key event must be the fourth, so no volume repeat
        // follows the release.
        activity.findViewById<View>(R.id.dpad_ok).performClick()
        repeat(3) { assertEquals(KeyEvent.KEYCODE_VOLUME_UP, tv.receiveAction("keyevent").get("keyCode").asInt) }
        assertEquals(KeyEvent.KEYCODE_DPAD_CENTER, tv.receiveAction("keyevent").get("keyCode").asInt)
    }

    @Test
    fun touchpadDragIsScaledBySavedSpeedAndTapClicks() {
        val activity = connect(tv)
        // At speed 100, the drag of (30, −10) from (100, 100) to (130, 90) is expected as motion
        // (60, −20), twice the finger's movement.
        AppPreferences.setCursorSpeed(100)
        val pad = activity.findViewById<View>(R.id.touchpad)
        touch(pad, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(pad, MotionEvent.ACTION_MOVE, 130f, 90f)
        touch(pad, MotionEvent.ACTION_UP, 130f, 90f)
        val motion = tv.receiveAction("motion")
        assertEquals(60.0, motion.get("x").asDouble, 0.0)
        assertEquals(-20.0, motion.get("y").asDouble, 0.0)

        // Down and up at one point with no move counts as a tap and sends leftClick at the touch
        // point.
        touch(pad, MotionEvent.ACTION_DOWN, 40f, 50f)
        touch(pad, MotionEvent.ACTION_UP, 40f, 50f)
        val click = tv.receiveAction("leftClick")
        assertEquals(40.0, click.get("x").asDouble, 0.0)
    }

    @Test
    fun keyboardBarSendsTypedTextDeleteAndEnter() {
        val activity = connect(tv)
        activity.findViewById<View>(R.id.keyboard).performClick()
        val input = activity.findViewById<EditText>(R.id.main_text)
        val bar = input.parent as View
        assertEquals(View.VISIBLE, bar.visibility)
        input.setText("news")
        var text = tv.receiveAction("text")
        // Text lines may arrive for partial input, so lines are skipped until the full word.
        while (text.get("text").asString != "news") text = tv.receiveAction("text")
        input.onEditorAction(EditorInfo.IME_ACTION_GO)
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The first key events are DEL then ENTER, so GO sends no key event ahead of the delete.
        assertEquals(KeyEvent.KEYCODE_DEL, tv.receiveAction("keyevent").get("keyCode").asInt)
        assertEquals(KeyEvent.KEYCODE_ENTER, tv.receiveAction("keyevent").get("keyCode").asInt)

        activity.findViewById<View>(R.id.main_text_hide).performClick()
        assertEquals(View.GONE, bar.visibility)
        // The TV can show and hide the bar itself with keyboard messages.
        tv.send("{\"type\":\"keyboard\",\"show\":true}")
        await { bar.visibility == View.VISIBLE }
        tv.send("{\"type\":\"keyboard\",\"show\":false}")
        await { bar.visibility == View.GONE }
        assertTrue(activity.findViewById<View>(R.id.main_viewPager).visibility == View.VISIBLE)
    }
}
