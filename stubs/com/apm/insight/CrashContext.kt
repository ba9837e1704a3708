package com.apm.insight

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for APM Insight's crash context (the SDK is served by no registry): the context, aid and config the
 * crash monitor reads, its config-fetch gate and its queued crash records. Plain stand-in: no records, fetching off.
 */
object CrashContext {
    lateinit var context: Context
    var aid: String = ""
    var metasModuleEnabled = false
    val config = Config()
    val crashQueue: List<JSONObject?> = emptyList()
    var configFetchEnabled = false
    var retryEnabled = false

    fun handleConfig(data: JSONArray, fromNet: Boolean) {}

    class Config {
        fun getConfigUrl(): String = ""
        fun isDebugMode(): Boolean = false
    }
}
