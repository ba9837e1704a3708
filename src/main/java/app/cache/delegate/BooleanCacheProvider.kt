package app.cache.delegate

import app.cache.core.PropertyDelegate
import app.cache.core.PropertyDelegateProvider
import kotlin.reflect.KProperty

internal class BooleanCacheProvider(
  private val defaultValue: Boolean,
  private val onValueChanged: (Boolean) -> Unit,
  private val cacheProvider: () -> CacheStore
) : PropertyDelegateProvider {
  /**
   * Each delegated property gets a fresh delegate; cacheProvider is handed on without being
   * called.
   */
  override fun provideDelegate(property: KProperty<*>): PropertyDelegate {
    return BoolCacheProperty(
      defaultValue = defaultValue,
      onValueChanged = onValueChanged,
      cacheProvider = cacheProvider
    )
  }
}
