/*
 * Stores a Boolean in the cache store under the property's name and reads the default back when
 * the key is absent. Unlike BoolCacheProperty, every set writes, and nothing is notified or
 * logged.
 */
package app.cache.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CacheBoolDelegate(
    val storage: () -> CacheStore,
    val default: Boolean
) : ReadWriteProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val prefs = storage()
        val fallback = default
        val key = property.name
        return prefs.getBoolean(key, fallback)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A value that is not a Boolean fails this cast before anything is written.
        val newValue = value as Boolean
        val prefs = storage()
        val key = property.name
        prefs.putBoolean(key, newValue)
    }
}
