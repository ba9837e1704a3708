/*
 * Supplies a CacheBoolDelegate for each delegated Boolean property, handing on the store factory
 * and the default. That delegate later uses the property name as its cache key.
 */
package app.cache.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

class BoolCacheDelegateProvider(
    val storage: () -> CacheStore,
    val default: Boolean
) : PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Any?>> {

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Any?, Any?> {
        val factory = storage
        val fallback = default
        return CacheBoolDelegate(factory, fallback)
    }
}
