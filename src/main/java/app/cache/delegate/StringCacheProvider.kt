package app.cache.delegate

import app.cache.core.PropertyDelegate
import app.cache.core.PropertyDelegateProvider
import kotlin.reflect.KProperty

internal class StringCacheProvider(
  private val defaultValue: String,
  private val onValueChanged: (String) -> Unit,
  private val cacheProvider: () -> CacheStore
) : PropertyDelegateProvider {
  /**
   * Each property gets a new observable delegate sharing this default, callback and cacheProvider.
   */
  override fun provideDelegate(property: KProperty<*>): PropertyDelegate {
    return ObservableStringProperty(
      defaultValue = defaultValue,
      onValueChanged = onValueChanged,
      cacheProvider = cacheProvider
    )
  }
}
