package app.cache.delegate

import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty

/**
 * The cached-property delegates of AdLocalCache and AdConfigCache, typed for their properties:
 * each value is stored under the property's name in the store the lambda gives.
 */
object CacheProviders {
    fun longProvider(store: () -> CacheStore): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Long>> =
        typed(CacheDelegateProvider(store, 1))

    fun stringProvider(store: () -> CacheStore): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, String>> =
        typed(CacheDelegateProvider(store, 3))

    fun intProvider(store: () -> CacheStore): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Int>> =
        typed(IntCacheDelegateProvider(store, 0))

    fun booleanProvider(store: () -> CacheStore): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Boolean>> =
        typed(BoolCacheDelegateProvider(store, false))

    fun booleanWithDefault(default: Boolean, store: () -> CacheStore): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Boolean>> =
        typed(BoolCacheDelegateProvider(store, default))

    /** Calls onChange when a write changes the value. */
    fun booleanWithDefaultAndKey(
        default: Boolean,
        onChange: (Boolean) -> Unit,
        store: () -> CacheStore
    ): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Boolean>> =
        typed(BooleanCacheProvider(default, onChange, store))

    /** Calls onChange when a write changes the value. */
    fun stringWithDefault(
        default: String,
        onChange: (String) -> Unit,
        store: () -> CacheStore
    ): PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, String>> =
        StringCacheProvider(default, onChange, store)

    // The untyped delegates store and return the property's own type.
    @Suppress("UNCHECKED_CAST")
    private fun <V> typed(provider: PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Any?>>) =
        provider as PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, V>>
}
