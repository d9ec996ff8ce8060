/*
 * Gson serializer for lists that writes nothing instead of an empty array, and hands each element
 * back to the serialization context.
 */
package com.velnebex.kiviremote.common.gson

import java.lang.reflect.Type
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

class ListAdapter : JsonSerializer<List<Any?>?> {
    // Null or empty lists serialize to null
    override fun serialize(src: List<Any?>?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return src?.takeIf(List<*>::isNotEmpty)?.run {
            // Elements keep their order, and a null result from the context is added as a JSON
            // null entry.
            JsonArray().apply { this@run.forEach { add(context?.serialize(it)) } }
        }
    }
}
