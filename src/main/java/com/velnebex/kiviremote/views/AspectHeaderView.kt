/*
 * Inflates aspect_header into itself and routes both arrows to step, which moves the selection
 * with wrap-around and reports it through onRowSelected. setRows changes rows and selection
 * without notifying; only arrow clicks notify.
 */
package com.velnebex.kiviremote.views

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velnebex.kiviremote.R
import unnamed.AspectHeaderBinding

/**
 * A header over one row of several choices; the left and right arrows step through the rows and
 * report the index chosen.
 */
class AspectHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    val binding: AspectHeaderBinding = AspectHeaderBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.aspect_header, this, false).also { addView(it) },
            DataBindingUtil.getDefaultComponent())
    var onRowSelected: ((Int) -> Unit)? = null
    private var rows: List<String> = emptyList()
    private var selected = 0

    init {
        binding.arrowLeft.setOnClickListener { step(-1) }
        binding.arrowRight.setOnClickListener { step(1) }
    }

    fun setHeader(header: CharSequence) {
        binding.header.text = header
    }

    fun setRows(rows: List<String>, selected: Int) {
        this.rows = rows
        this.selected = selected
        // getOrNull leaves the text empty rather than throwing when selected is outside rows.
        binding.row.text = rows.getOrNull(selected)
    }

    private fun step(delta: Int) {
        // With no rows the arrows do nothing, which also avoids a modulo by zero.
        if (rows.isEmpty()) return
        // Adding rows.size keeps the sum non-negative for -1: with 3 rows at 0, (0 - 1 + 3) % 3 =
        // 2, the last row; at 2 with +1, (2 + 1 + 3) % 3 = 0.
        selected = (selected + delta + rows.size) % rows.size
        binding.row.text = rows[selected]
        onRowSelected?.invoke(selected)
    }
}
