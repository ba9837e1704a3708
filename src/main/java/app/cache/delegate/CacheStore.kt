package app.cache.delegate

/** A key-value store the cached properties read and write (MMKV or memory); a null value removes the key. */
interface CacheStore {
    fun putLong(value: Long?, key: String): Boolean
    fun putFloat(key: String, value: Float?): Boolean
    fun putInt(key: String, value: Int?): Boolean
    fun putBoolean(key: String, value: Boolean?): Boolean
    fun putString(key: String, value: String?): Boolean
    fun getLong(key: String): Long
    fun getFloat(key: String): Float
    fun getInt(defaultValue: Int, key: String): Int
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getString(key: String): String?
    fun getStringOrDefault(key: String, defaultValue: String): String
}
