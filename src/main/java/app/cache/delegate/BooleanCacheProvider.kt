/*
 * Acts as a property delegate provider for Boolean cache entries: each property declared with `by`
 * gets its own BoolCacheProperty, built from the same default, change callback and store supplier.
 */
package app.cache.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

internal class BooleanCacheProvider(
  private val defaultValue: Boolean,
  private val onValueChanged: (Boolean) -> Unit,
  private val cacheProvider: () -> CacheStore
) : PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, Any?>> {
  override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Any?, Any?> {
    return BoolCacheProperty(
      default = defaultValue,
      onChanged = onValueChanged,
      storage = cacheProvider
    )
  }
}
