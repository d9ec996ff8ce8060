/*
 * Sets up Glide at startup so its disk cache lives in the app's internal cache directory, capped
 * at a fixed size.
 */
package com.velnebex.kiviremote.common.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule

class LimitCacheSizeGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 75 * 1024 * 1024 = 78,643,200 bytes (75 MiB), small enough for an Int before it is
        // widened to Long.
        val cacheSize = 75 * 1024 * 1024
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, cacheSize.toLong()))
    }
}
