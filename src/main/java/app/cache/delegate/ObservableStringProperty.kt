/*
 * Backs a String property with a store entry named after it, calling the listener only when an
 * assignment changes the value.
 */
package app.cache.delegate

import app.log.LogUtil
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ObservableStringProperty(
  private val defaultValue: String,
  private val onValueChanged: (String) -> Unit,
  private val cacheProvider: () -> CacheStore
) : ReadWriteProperty<Any?, String> {

  override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
    val oldValue = cacheProvider().getStringOrDefault(property.name, defaultValue)
    // If the key is unset and the new value equals the default, nothing is written and the
    // listener is not called.
    if (oldValue != value) {
      cacheProvider().putString(property.name, value)

      LogUtil.debug(
        "CJAdSdk",
        "StringObservableCacheProperty [${property.name}] after change : $oldValue ==> $value"
      )

      onValueChanged(value)
    }
  }

  override fun getValue(thisRef: Any?, property: KProperty<*>): String {
    return cacheProvider().getStringOrDefault(property.name, defaultValue)
  }
}
