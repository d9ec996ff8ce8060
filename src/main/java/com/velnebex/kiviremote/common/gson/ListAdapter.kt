package com.velnebex.kiviremote.common.gson

import java.lang.reflect.Type
import unnamed.aix
import unnamed.aja
import unnamed.ajg
import unnamed.ajh

class ListAdapter : ajh<List<Any?>?> {
    // Null or empty lists serialize to null
    override fun a(src: List<Any?>?, typeOfSrc: Type?, context: ajg?): aja? {
        return src?.takeIf(List<*>::isNotEmpty)?.run {
            // Each element goes through the context; with a null context every element passes
            // null.
            aix().apply { this@run.forEach { a(context?.a(it)) } }
        }
    }
}
