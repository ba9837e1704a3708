/*
 * Stores simple values in one private SharedPreferences file named "mmkv". The typed getter or
 * putter is chosen from the runtime type of the default or the value.
 */
package com.ralterix.videogallery.utils

import android.content.Context

/**
 * Key-value store of the app: get(key, default) returns a value of the default's type, save(key, value) keeps it.
 */
object MMKVUtil {
    private val prefs by lazy { appContext.getSharedPreferences("mmkv", Context.MODE_PRIVATE) }

    /**
     * A default of any other type, such as Double, is returned unchanged without reading the
     * store. Reading a key that was saved with a different type makes SharedPreferences throw
     * ClassCastException.
     */
    fun get(key: String, default: Any): Any? = when (default) {
        is String -> prefs.getString(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> default
    }

    fun save(key: String, value: Any) {
        // Values of other types are stored as their toString text, so they read back only with a
        // String default. apply() writes to disk in the background.
        prefs.edit().apply {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }
}
