/*
 * Inflates view_horizontal_switch into itself; the single arrow only steps forward, wrapping past
 * the last variant, and only those clicks notify onVariantSelected, never setVariants.
 */
package com.velnebex.kiviremote.views

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velnebex.kiviremote.R
import unnamed.ViewHorizontalSwitchBinding

/**
 * A setting's name and its current variant; the arrow steps to the next variant and reports its
 * index.
 */
class HorizontalSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewHorizontalSwitchBinding = ViewHorizontalSwitchBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_horizontal_switch, this, false).also { addView(it) },
            DataBindingUtil.getDefaultComponent())
    var onVariantSelected: ((Int) -> Unit)? = null
    private var variants: List<String> = emptyList()
    private var selected = 0

    init {
        binding.arrow.setOnClickListener {
            // An empty list makes the arrow do nothing and avoids a modulo by zero.
            if (variants.isNotEmpty()) {
                // With 3 variants, index 2 becomes (2 + 1) % 3 = 0, back to the first.
                selected = (selected + 1) % variants.size
                binding.variant.text = variants[selected]
                onVariantSelected?.invoke(selected)
            }
        }
    }

    fun setName(name: CharSequence) {
        binding.name.text = name
    }

    fun setVariants(variants: List<String>, selected: Int) {
        this.variants = variants
        this.selected = selected
        // getOrNull shows no text instead of throwing when selected is out of range.
        binding.variant.text = variants.getOrNull(selected)
    }
}
