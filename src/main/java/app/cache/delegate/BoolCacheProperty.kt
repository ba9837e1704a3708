/*
 * Backs a property with a Boolean in the cache store, keyed by the property name. A set that
 * really changes the value writes it, logs the old and new values, and then calls onChanged.
 */
package app.cache.delegate

import app.log.LogUtil
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BoolCacheProperty(
    val default: Boolean,
    val onChanged: (Boolean) -> Unit,
    val storage: () -> CacheStore
) : ReadWriteProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        val prefs = storage()
        val fallback = default
        val key = property.name
        val out = prefs.getBoolean(key, fallback)
        return out
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        // A value that is not a Boolean throws ClassCastException here, before the store is read
        // or written.
        val newValue = value as Boolean
        val prefs = storage()
        val key = property.name
        val fallback = default
        val current = prefs.getBoolean(key, fallback)
        // When nothing is stored yet, the default counts as the current value. Setting the current
        // value again does nothing: there is no write, no log and no onChanged call.
        if (current != newValue) {
            val prefs2 = storage()
            val key2 = property.name
            prefs2.putBoolean(key2, newValue)

            LogUtil.debug(
                "CJAdSdk",
                "BoolObservableCacheProperty [" + property.name + "] after change : " + current + " ==> " + newValue
            )
            onChanged.invoke(newValue)
        }
    }
}
