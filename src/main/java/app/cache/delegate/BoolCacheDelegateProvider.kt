package app.cache.delegate

import kotlin.reflect.KProperty

/**
 * Hands each delegated property its own CacheBoolDelegate, which has no change callback.
 */
class BoolCacheDelegateProvider(
    val storage: () -> CacheStore,
    val default: Boolean
) : l8.a_2 {

    override fun a(property: KProperty<*>): Any {
        val factory = storage
        val fallback = default
        return CacheBoolDelegate(factory, fallback)
    }
}
