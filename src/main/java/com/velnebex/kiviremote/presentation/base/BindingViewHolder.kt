package com.velnebex.kiviremote.presentation.base

import android.support.v7.widget.RecyclerView
import android.databinding.ViewDataBinding

/**
 * The item view is whatever binding.root returns, so subclasses reach views through binding.
 */
abstract class BindingViewHolder<out T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: Any)
}
