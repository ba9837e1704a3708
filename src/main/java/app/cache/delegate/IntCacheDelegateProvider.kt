package app.cache.delegate

import kotlin.reflect.KProperty

/**
 * Builds a new IntCacheProperty per property, all sharing this storage and default.
 */
class IntCacheDelegateProvider(
    val storage: () -> CacheStore,
    val default: Int
) : l8.a_2 {

    override fun a(property: KProperty<*>): Any {
        return IntCacheProperty(storage, default)
    }
}
