/*
 * Compound view that inflates a layout holding a label and a seek bar, tints the bar's progress
 * drawable with the accent color, then fills the label text and starting progress from XML
 * attributes.
 */
package com.velnebex.kiviremote.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.velnebex.kiviremote.R

/**
 * Title text view with a seek bar
 */
class TextSeekBarView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attributeSet, defStyleAttr) {

    lateinit var textView : TextView
    lateinit var seekBar : SeekBar

    init {
        initView(attributeSet, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(context, R.layout.view_seekbar, this)

        textView = findViewById(R.id.txt)
        seekBar = findViewById(R.id.seek)

        seekBar.progressDrawable.setColorFilter(PorterDuffColorFilter(resources.getColor(R.color.colorAccent), PorterDuff.Mode.MULTIPLY))

        // Attributes are read only after inflation, so both child views already exist; progress
        // falls back to 50 when the attribute is absent.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextSeekBarView, defStyleAttr, 0)
        try {
            textView.text = array.getString(R.styleable.TextSeekBarView_label)
            seekBar.progress = array.getInt(R.styleable.TextSeekBarView_progress, 50)
        } finally {
            // Recycling in finally returns the typed array even if a read throws.
            array.recycle()
        }
    }
}
