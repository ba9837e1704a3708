/*
 * Backs an Int property with the store entry named after the property, falling back to the given
 * default when it is unset.
 */
package app.cache.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IntCacheProperty(
  private val cacheProvider: () -> CacheStore,
  private val defaultValue: Int
) : ReadWriteProperty<Any?, Any?> {
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
    // Narrows any Number, so 2.9 is saved as 2.
    cacheProvider().putInt(property.name, (value as Number).toInt())
  }

  override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
    return cacheProvider().getInt(defaultValue, property.name)
  }
}
