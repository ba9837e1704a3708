/*
 * Implements CacheStore in memory with a ConcurrentHashMap keyed by name, so values last only as
 * long as this instance. Putting null deletes the key, since the map cannot hold null values, and
 * each put reports success.
 */
package app.cache.delegate

import java.util.concurrent.ConcurrentHashMap

internal class MemoryCacheStore : CacheStore {
  /**
   * Values of different types share one map, so a key holds whichever type was last written to it.
   */
  private val entries = ConcurrentHashMap<String, Any>()

  override fun putLong(
    value: Long?,
    key: String
  ): Boolean {
    if (value == null) {
      remove(key)
    } else {
      entries[key] = value
    }
    return true
  }

  override fun putFloat(
    key: String,
    value: Float?
  ): Boolean {
    if (value == null) {
      remove(key)
    } else {
      entries[key] = value
    }
    return true
  }

  override fun putInt(
    key: String,
    value: Int?
  ): Boolean {
    if (value == null) {
      remove(key)
    } else {
      entries[key] = value
    }
    return true
  }

  override fun putBoolean(
    key: String,
    value: Boolean?
  ): Boolean {
    if (value == null) {
      remove(key)
    } else {
      entries[key] = value
    }
    return true
  }

  override fun putString(
    key: String,
    value: String?
  ): Boolean {
    if (value == null) {
      remove(key)
    } else {
      entries[key] = value
    }
    return true
  }

  override fun getLong(key: String): Long {
    // A value stored under another type fails the safe cast and yields the default: after
    // putInt("n", 5), getLong("n") sees Int 5, the Long cast gives null, and 0L is returned.
    return entries.getOrDefault(key, 0L) as? Long ?: 0L
  }

  override fun getFloat(key: String): Float {
    return entries.getOrDefault(key, 0f) as? Float ?: 0f
  }

  override fun getInt(
    defaultValue: Int,
    key: String
  ): Int {
    return entries.getOrDefault(key, defaultValue) as? Int ?: defaultValue
  }

  override fun getBoolean(
    key: String,
    defaultValue: Boolean
  ): Boolean {
    return entries.getOrDefault(key, defaultValue) as? Boolean ?: defaultValue
  }

  override fun getString(key: String): String? {
    return entries[key] as? String
  }

  override fun getStringOrDefault(key: String, defaultValue: String): String {
    return entries.getOrDefault(key, defaultValue) as? String ?: defaultValue
  }

  private fun remove(key: String) {
    entries.remove(key)
  }
}
