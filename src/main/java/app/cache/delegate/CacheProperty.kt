/*
 * Stores one property's value under the property's own name as key, converting it to the store
 * type chosen by the kind code; the store supplier is called again on every read and write.
 */
package app.cache.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// kind: 0 float, 1 long, 2 nullable string, 3 string defaulting to ""
internal class CacheProperty(
  private val cacheProvider: () -> CacheStore,
  private val kind: Int
) : ReadWriteProperty<Any?, Any?> {
  override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
    when (kind) {
      // Any Number is accepted and narrowed, so assigning the Int 3 stores 3.0f; a null or a
      // non-number throws ClassCastException.
      0 -> cacheProvider().putFloat(property.name, (value as Number).toFloat())
      1 -> cacheProvider().putLong(
        value = (value as Number).toLong(),
        key = property.name
      )
      2 -> setStringValue(property, value as String?)
      else -> setStringValue(property, value as String)
    }
  }

  override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
    return when (kind) {
      0 -> cacheProvider().getFloat(property.name)
      1 -> cacheProvider().getLong(property.name)
      2 -> getStringValue(property)
      else -> getStringValue(property)
    }
  }

  /**
   * Kind 2 returns null for a missing key, while kind 3 returns an empty string.
   */
  private fun getStringValue(property: KProperty<*>): String? {
    return when (kind) {
      2 -> cacheProvider().getString(property.name)
      else -> cacheProvider().getStringOrDefault(property.name, "")
    }
  }

  private fun setStringValue(property: KProperty<*>, value: String?) {
    when (kind) {
      2 -> cacheProvider().putString(property.name, value)
      else -> cacheProvider().putString(property.name, value)
    }
  }
}
