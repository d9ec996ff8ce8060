/*
 * DOWN records the start and clears dragging, MOVE reports deltas once the finger has left the
 * touch slop, and UP reports a tap only when no drag began. These fields carry that state from one
 * event to the next.
 */
package com.velnebex.kiviremote.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import unnamed.AppPreferences

/**
 * The touchpad area: a drag reports each move, scaled by the saved cursor speed (50 keeps the
 * finger's distance), and a tap that did not move reports where it landed.
 */
class TouchpadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    interface TouchpadListener {
        fun onMove(x: Double, y: Double)

        fun onTap(x: Double, y: Double)
    }

    var touchpadListener: TouchpadListener? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // The slop is measured from the DOWN point, and once dragging starts every move
                // reports, even if the finger comes back inside the slop.
                if (dragging || Math.hypot((event.x - downX).toDouble(), (event.y - downY).toDouble()) > touchSlop) {
                    dragging = true
                    val speed = AppPreferences.getCursorSpeed() / 50.0
                    // Deltas run from the last reported point, which stays at the DOWN point until
                    // the first report, so that first move carries all the distance covered inside
                    // the slop. A saved speed of 100 turns a 12 px move into 24.
                    touchpadListener?.onMove((event.x - lastX) * speed, (event.y - lastY) * speed)
                    lastX = event.x
                    lastY = event.y
                }
            }
            // Any other action, such as a cancel, reports nothing.
            MotionEvent.ACTION_UP -> if (!dragging) {
                performClick()
                touchpadListener?.onTap(event.x.toDouble(), event.y.toDouble())
            }
        }
        return true
    }
}
