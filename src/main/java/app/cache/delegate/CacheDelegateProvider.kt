/*
 * Gives each delegated property a new CacheProperty bound to the shared store supplier and a kind
 * code.
 */
package app.cache.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

internal class CacheDelegateProvider(
  private val cacheProvider: () -> CacheStore,
  private val kind: Int
) : PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Any?>> {
  override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Any?, Any?> {
    // Kinds 0 to 2 pass through unchanged; any other value, including negatives, falls to kind 3.
    return when (kind) {
      0 -> CacheProperty(cacheProvider, 0)
      1 -> CacheProperty(cacheProvider, 1)
      2 -> CacheProperty(cacheProvider, 2)
      else -> CacheProperty(cacheProvider, 3)
    }
  }
}
