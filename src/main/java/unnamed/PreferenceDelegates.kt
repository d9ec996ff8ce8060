/*
 * Provides property delegates backed by SharedPreferences: a read returns the stored value, or the
 * default when the key is absent, and a write saves the value with apply. The key is the one
 * passed in or, when none is given, the property's name, so renaming a property changes the key
 * unless one is passed explicitly.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline fun SharedPreferences.stringPreference(def: String, key: String? = null) = object : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = getString(key ?: property.name, def)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) = edit().putString(key ?: property.name, value).apply()
}

inline fun SharedPreferences.booleanPreference(def: Boolean, key: String? = null) = object : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>) = getBoolean(key ?: property.name, def)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) = edit().putBoolean(key ?: property.name, value).apply()
}
