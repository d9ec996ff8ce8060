package com.velnebex.kiviremote.common.glide

import android.content.Context
import com.bumptech.glide.e
import unnamed.ja
import unnamed.mp

class LimitCacheSizeGlideModule : mp() {
    override fun a(context: Context, builder: e) {
        // 75 * 1024 * 1024 = 78,643,200 bytes (75 MiB).
        val cacheSize = 75 * 1024 * 1024
        builder.a(ja(context, cacheSize))
    }
}
