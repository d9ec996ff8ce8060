/*
 * Since init runs after the superclass constructor has read the XML attributes, these two settings
 * override the layout, so every instance takes presses and focus.
 */
package com.velnebex.kiviremote.views

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * The remote's plain button: its word or icon on a background that shows the pressed state.
 */
class ButtonCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
    }
}
