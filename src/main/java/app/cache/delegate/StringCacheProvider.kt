/*
 * Supplies every String property delegated to it with its own ObservableStringProperty; all of
 * them share this provider's default, change listener and store supplier.
 */
package app.cache.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.properties.PropertyDelegateProvider
import kotlin.reflect.KProperty

internal class StringCacheProvider(
  private val defaultValue: String,
  private val onValueChanged: (String) -> Unit,
  private val cacheProvider: () -> CacheStore
) : PropertyDelegateProvider<Any?, ReadWriteProperty<Any?, String>> {
  override fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Any?, String> {
    return ObservableStringProperty(
      defaultValue = defaultValue,
      onValueChanged = onValueChanged,
      cacheProvider = cacheProvider
    )
  }
}
