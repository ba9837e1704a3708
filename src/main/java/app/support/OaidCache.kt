/*
 * Reads JSON entries from a SharedPreferences file. These are expiring cache entries under
 * arbitrary keys, and an OAID record under the key oaid that is turned into an OaidInfo. getValid
 * tolerates a null store, while the two OaidInfo readers require prefs to be non-null. The readers
 * parse the same fields and differ only in how failures are reported and in the last constructor
 * argument.
 */
package app.support

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import app.config2.Resource
import app.logging.Logger
import org.json.JSONException
import org.json.JSONObject

class OaidCache {

    @JvmField
    val prefs: SharedPreferences?

    constructor(applicationContext: Application, spName: String) {
        prefs = Resource.openPrefs(applicationContext, spName)
    }

    constructor(context: Context, variant: Int) {
        // Variant 2 opens the file through Resource.openPrefs. Any other variant opens it directly
        // with mode 0.
        prefs = if (variant != 2) context.getSharedPreferences("device_register_oaid_refine", 0)
        else Resource.openPrefs(context, "device_register_oaid_refine")
    }

    /**
     * Returns cached data for [key] if it exists and is not expired, otherwise null.
     * An expired entry is removed.
     */
    fun getValid(key: String): String? {
        val spLocal = prefs ?: return null
        try {
            val oaidCache = spLocal.getString(key, null)
            if (oaidCache != null) {
                val cache = JSONObject(oaidCache)
                // A missing expire_ts reads as 0, which counts as invalid, so the entry is
                // removed.
                val expireTs = cache.optLong("expire_ts")
                // An entry is valid if expire_ts is -1, meaning it never expires, or if it is a
                // positive time still in the future. For example, with now at 1000, 2000 is valid,
                // while 500 and 0 are removed.
                val isValid = expireTs == -1L || expireTs > 0 && System.currentTimeMillis() < expireTs
                if (isValid) {
                    return cache.optString("data")
                }
                spLocal.edit()?.remove(key)?.apply()
            }
        } catch (ignored: Throwable) {
        }
        return null
    }

    fun readOaidInfo(): OaidInfo? {
        // An absent or empty oaid entry returns null without parsing.
        val extra = prefs!!.getString("oaid", "")
        var info: OaidInfo? = null
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject(extra!!).let { j ->
                    info = OaidInfo(
                        j.optString("id", null),
                        j.optString("req_id", null),
                        if (j.has("is_track_limited")) j.optBoolean("is_track_limited") else null,
                        if (j.has("take_ms")) j.optLong("take_ms", -1L) else null,
                        if (j.has("time")) j.optLong("time", -1L) else null,
                        if (j.has("query_times")) j.optInt("query_times", -1) else null,
                        if (j.has("hw_id_version_code")) j.optLong("hw_id_version_code", -1L) else null,
                        0
                    )
                }
            } catch (e: JSONException) {
                // Malformed JSON is only printed, and the method returns null.
                e.printStackTrace()
            }
        }
        return info
    }

    fun readOaidInfoLogged(): OaidInfo? {
        val extra = prefs!!.getString("oaid", "")
        // runCatching catches any Throwable from parsing, logs it through Logger and returns null
        // in place of the model.
        return if (TextUtils.isEmpty(extra)) null else kotlin.runCatching {
            val j = JSONObject(extra!!)
            OaidInfo(
                j.optString("id", null),
                j.optString("req_id", null),
                if (j.has("is_track_limited")) j.optBoolean("is_track_limited") else null,
                if (j.has("take_ms")) j.optLong("take_ms", -1L) else null,
                if (j.has("time")) j.optLong("time", -1L) else null,
                if (j.has("query_times")) j.optInt("query_times", -1) else null,
                if (j.has("hw_id_version_code")) j.optLong("hw_id_version_code", -1L) else null,
                1
            )
        }.getOrElse { (Logger.get() as Logger).e(1, it, "Create model failed"); null }
    }

}
