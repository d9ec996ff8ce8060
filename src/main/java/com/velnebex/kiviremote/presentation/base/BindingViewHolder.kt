package com.velnebex.kiviremote.presentation.base

import android.support.v7.widget.RecyclerView
import unnamed.ap

/**
 * The item view is whatever binding.e() returns, so subclasses reach views through binding.
 */
abstract class BindingViewHolder<out T : ap>(val binding: T) : RecyclerView.ViewHolder(binding.e())
