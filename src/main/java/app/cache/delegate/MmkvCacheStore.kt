/*
 * Adapts an MMKV instance to CacheStore, writing each value through encode and logging every write
 * at debug level. A null numeric or Boolean write removes the key and reports success; otherwise
 * the result of encode is returned.
 */
package app.cache.delegate

import app.log.LogUtil
import com.tencent.mmkv.MMKV

internal class MmkvCacheStore(
  private val kv: MMKV
) : CacheStore {
  override fun putLong(
    value: Long?,
    key: String
  ): Boolean {
    // The log line includes the raw value, so every stored value appears in debug output.
    LogUtil.debug("CJAdSdk.MMKV", "set value $value to key $key")
    if (value == null) {
      kv.removeValueForKey(key)
      return true
    }
    return kv.encode(key, value)
  }

  override fun putFloat(
    key: String,
    value: Float?
  ): Boolean {
    LogUtil.debug("CJAdSdk.MMKV", "set value $value to key $key")
    if (value == null) {
      kv.removeValueForKey(key)
      return true
    }
    return kv.encode(key, value)
  }

  override fun putInt(
    key: String,
    value: Int?
  ): Boolean {
    LogUtil.debug("CJAdSdk.MMKV", "set value $value to key $key")
    if (value == null) {
      kv.removeValueForKey(key)
      return true
    }
    return kv.encode(key, value)
  }

  override fun putBoolean(
    key: String,
    value: Boolean?
  ): Boolean {
    LogUtil.debug("CJAdSdk.MMKV", "set value $value to key $key")
    if (value == null) {
      kv.removeValueForKey(key)
      return true
    }
    return kv.encode(key, value)
  }

  override fun putString(
    key: String,
    value: String?
  ): Boolean {
    LogUtil.debug("CJAdSdk.MMKV", "set value $value to key $key")
    // Unlike the other puts, a null string is passed straight to encode instead of calling
    // removeValueForKey.
    return kv.encode(key, value)
  }

  override fun getLong(key: String): Long {
    return kv.decodeLong(key, 0)
  }

  override fun getFloat(key: String): Float {
    // No default is passed here, so a missing key gets MMKV's built-in float default, whereas
    // getLong passes 0 explicitly.
    return kv.decodeFloat(key)
  }

  override fun getInt(
    defaultValue: Int,
    key: String
  ): Int {
    return kv.decodeInt(key, defaultValue)
  }

  override fun getBoolean(
    key: String,
    defaultValue: Boolean
  ): Boolean {
    return kv.decodeBool(key, defaultValue)
  }

  override fun getString(key: String): String? {
    return kv.decodeString(key)
  }

  override fun getStringOrDefault(key: String, defaultValue: String): String {
    return kv.decodeString(key, defaultValue) ?: defaultValue
  }
}
