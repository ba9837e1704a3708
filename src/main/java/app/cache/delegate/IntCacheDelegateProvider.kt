/*
 * Supplies an IntCacheProperty for each delegated property, passing the store factory and the Int
 * default through unchanged.
 */
package app.cache.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

class IntCacheDelegateProvider(
    val storage: () -> CacheStore,
    val default: Int
) : PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Any?>> {

    override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Any?, Any?> {
        return IntCacheProperty(storage, default)
    }
}
