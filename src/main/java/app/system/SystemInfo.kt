/*
 * Static helpers that read device and process facts and drive startup work. getProcessName and
 * isHarmonyOs cache their answers in public static fields. ensureConfigFetched limits
 * fetchApmConfig to the main process; fetchApmConfig posts queued crash records through
 * buildApmPayload, passes the returned data array to CrashContext and counts failures in
 * sLastFetchConfTimeMis. showStartupDialogs builds the startup node list from cached ad flags and
 * starts a WorkFlow.
 */
package app.system

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.util.Pools
import androidx.fragment.app.FragmentActivity
import com.apm.insight.CrashContext
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import workflow.DialogNode
import workflow.FlowCallback
import workflow.InterstitialNode
import workflow.NodeCompletionAction
import workflow.WorkFlow
import workflow.Node
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.Locale

abstract class SystemInfo {

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    abstract fun newInstance(clz: Class<*>): Any?

    companion object {
        @JvmField
        var sTimestamp: Long = -1L

        @JvmField
        val objectPool = Pools.SynchronizedPool<Any>(1)

        // Tests vendor properties in a fixed order and returns the first match, so on a device
        // that passes several tests the order decides the result. A property read as null appears
        // as the text null in the joined string.
        @JvmStatic
        fun getRomVersion(): String {
            if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))) {
                return "miui_" + getSystemProperty("ro.miui.ui.version.name") +
                        "_" + Build.VERSION.INCREMENTAL
            }
            val displayId = Build.DISPLAY
            // The Flyme test is case-sensitive; a match made only through Build.USER with no flyme
            // in the display id returns an empty string.
            if (displayId.contains("Flyme") || "flyme" == Build.USER) {
                if (displayId != null && displayId.lowercase(Locale.getDefault()).contains("flyme")) {
                    return displayId
                }
                return ""
            }
            if (!TextUtils.isEmpty(Build.MANUFACTURER)
                && Build.MANUFACTURER.lowercase(Locale.getDefault()).contains("oppo")
            ) {
                return "coloros_" + getSystemProperty("ro.build.version.opporom") + "_" + displayId
            }
            val huaweiVersion = getSystemProperty("ro.build.version.emui")
            // Matches only when the emui property itself contains emotionui in any case; otherwise
            // version stays empty and the checks go on.
            var version = if (huaweiVersion != null && huaweiVersion.lowercase(Locale.getDefault()).contains("emotionui")) {
                huaweiVersion + "_" + displayId
            } else {
                ""
            }
            if (!TextUtils.isEmpty(version)) {
                return version
            }
            val vivoV = getSystemProperty("ro.vivo.os.build.display.id")
            if (vivoV != null && !TextUtils.isEmpty(vivoV) && vivoV.lowercase(Locale.getDefault()).contains("funtouch")) {
                return getSystemProperty("ro.vivo.os.build.display.id") + "_" + getSystemProperty("ro.vivo.product.version")
            }
            if (!TextUtils.isEmpty(displayId) && displayId.lowercase(Locale.getDefault()).contains("amigo")) {
                return StringBuilder(displayId).append("_")
                    .append(getSystemProperty("ro.gn.sv.version"))
                    .toString()
            }
            var is360 = false
            // Manufacturer and brand are joined with no separator, so 360 or qiku in either one
            // matches.
            val str =
                StringBuilder().append(Build.MANUFACTURER).append(Build.BRAND).toString()
            if (!TextUtils.isEmpty(str)) {
                val test = str.lowercase(Locale.getDefault())
                is360 = test.contains("360") || test.contains("qiku")
            }
            if (is360) {
                return getSystemProperty("ro.build.uiversion") + "_" + displayId
            }
            version = ""
            if (!TextUtils.isEmpty(getSystemProperty("ro.letv.release.version"))) {
                version = "eui_" + getSystemProperty("ro.letv.release.version") + "_" + displayId
            }
            if (!TextUtils.isEmpty(version)) {
                return version
            }
            return displayId
        }

        // Runs getprop as a separate process and returns only the first output line. It returns
        // null when there is no output line, and an empty string if the process fails before a
        // line is read.
        @JvmStatic
        fun getSystemProperty(propKey: String): String? {
            var line: String? = ""
            var input: BufferedReader? = null
            try {
                val p = Runtime.getRuntime().exec("getprop $propKey")
                input = BufferedReader(InputStreamReader(p.inputStream), 1024)
                line = input.readLine()
                p.destroy()
            } catch (ex: Throwable) {
                return line
            } finally {
                runCatching { input?.close() }
            }
            return line
        }

        @JvmStatic
        @Throws(UnsupportedOperationException::class)
        fun checkInstantiable(clz: Class<*>) {
            val clzModifiers = clz.modifiers
            if (Modifier.isInterface(clzModifiers)) {
                throw UnsupportedOperationException("Interface can't be instantiated! Interface name: " + clz.name)
            }
            if (Modifier.isAbstract(clzModifiers)) {
                throw UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + clz.name)
            }
        }

        @JvmStatic
        fun ensureConfigFetched() {
            // The main process is recognised by a process name equal to the package name; a null
            // process name never matches, so nothing is fetched.
            val context = CrashContext.context
            // Fetches only in the main process and only when config fetching is enabled.
            if (!(context.packageName == getProcessName() && CrashContext.configFetchEnabled)) {
                return
            }
            fetchApmConfig()
        }

        @JvmField
        var sCurrentProcess: String? = null

        // Tries three sources in turn and stops at the first non-empty name:
        // Application.getProcessName on API 28 and up, then ActivityThread.currentProcessName by
        // reflection, then the /proc cmdline file. An empty result is not treated as cached.
        @JvmStatic
        fun getProcessName(): String? {
            var process: String? = null
            if (!TextUtils.isEmpty(sCurrentProcess)) {
                return sCurrentProcess
            }
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    process = Application.getProcessName()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            sCurrentProcess = process
            if (!TextUtils.isEmpty(sCurrentProcess)) {
                return sCurrentProcess
            }
            try {
                val clazz = try {
                    Class.forName("android.app.ActivityThread")
                } catch (e: Exception) {
                    // The outer catch receives this wrapped exception, so a missing class only
                    // moves on to the next source.
                    throw RuntimeException(e)
                }
                val field = clazz.getMethod("currentProcessName").invoke(null)
                sCurrentProcess = field as String?
            } catch (e: Throwable) {
                e.printStackTrace()
                sCurrentProcess = null
            }
            if (!TextUtils.isEmpty(sCurrentProcess)) {
                return sCurrentProcess
            }
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(
                    InputStreamReader(
                        FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                        "iso-8859-1"
                    )
                )
                var c: Int
                val builder = StringBuilder()
                // cmdline is NUL-separated, so reading stops at the first zero byte or at end of
                // stream (-1) and keeps only the process name.
                while (reader.read().also { c = it } > 0) {
                    builder.append(c.toChar())
                }
                sCurrentProcess = builder.toString()
            } catch (e: Throwable) {
                sCurrentProcess = null
            } finally {
                runCatching { reader?.close() }
            }
            return sCurrentProcess
        }

        @JvmStatic
        fun buildApmPayload(): ByteArray? {
            try {
                val array = JSONArray()
                for (record in CrashContext.crashQueue) {
                    // A null record ends the loop, so records queued after it are not sent.
                    if (record == null) break
                    val json = JSONObject(record.toString())
                    if (json.has("package")) {
                        json.remove("package")
                    }
                    array.put(json)
                }
                try {
                    // Errors while tagging are ignored, so the payload is still posted.
                    if (CrashContext.metasModuleEnabled) {
                        for (i in 0 until array.length()) {
                            val json = array.optJSONObject(i)
                            if (TextUtils.equals(json.optString("aid"), CrashContext.aid)) {
                                val metaArray = JSONArray()
                                metaArray.put("protector_module#metas")
                                json.put("metas_module", metaArray)
                            }
                        }
                    }
                } catch (e: Throwable) {
                }
                val url = CrashContext.config.getConfigUrl()
                val bytes = array.toString().toByteArray()
                try {
                    TextUtils.isDigitsOnly(url)
                    val request = Request.Builder().url(url).post(bytes.toRequestBody()).build()
                    // execute blocks the calling thread until the response arrives; use closes the
                    // response, and a missing body yields null.
                    return OkHttpClient().newCall(request).execute().use { it.body?.bytes() }
                } catch (throwable: IOException) {
                    throwable.printStackTrace()
                    return null
                }
            } catch (throwable: Throwable) {
                // Bad JSON in a record, or any other failure, is only logged, and null is
                // returned.
                Timber.e(throwable)
            }
            return null
        }

        // Failure counter: each failed fetch subtracts 10, a success or an offline call with retry
        // enabled resets it to 0, and a positive value drops by one per call. Example: 0, then two
        // failures give -10 and -20, and a success gives 0.
        @JvmField
        var sLastFetchConfTimeMis = 0

        @JvmStatic
        @Synchronized
        fun fetchApmConfig() {
            if (sLastFetchConfTimeMis > 0) {
                sLastFetchConfTimeMis--
            }
            Timber.i("try fetchApmConfig")
            val connectivity = CrashContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, the counter is reset only when retry is enabled; otherwise
            // it stays unchanged.
            if (connectivity.activeNetwork != null) {
                val data: JSONArray? = try {
                    val bytes = buildApmPayload()
                    // The response must be a JSON object; only its data array is used, and a
                    // missing array counts as a failure.
                    if (bytes != null) JSONObject(String(bytes)).optJSONArray("data") else null
                } catch (throwable: Throwable) {
                    if (CrashContext.config.isDebugMode()) {
                        Log.e("npth", "npth NPTH Catch Error", throwable)
                    }
                    null
                }
                Timber.i("after fetchApmConfig net $data")
                if (data == null) {
                    sLastFetchConfTimeMis -= 10
                    return
                }
                CrashContext.handleConfig(data, true)
            } else {
                if (!CrashContext.retryEnabled) {
                    return
                }
            }
            sLastFetchConfTimeMis = 0
        }

        @JvmField
        var sHarmonyState = -1

        @JvmStatic
        fun isHarmonyOs(): Boolean {
            // -1 means not yet checked, 1 means found and 0 means absent, so the class lookup runs
            // only once.
            if (sHarmonyState != -1) {
                return sHarmonyState == 1
            }
            try {
                Class.forName("ohos.utils.system.SystemCapability")
                sHarmonyState = 1
            } catch (t: Throwable) {
                sHarmonyState = 0
            }
            return sHarmonyState == 1
        }

        @JvmStatic
        fun showStartupDialogs(activity: FragmentActivity, callback: FlowCallback) {
            val nodes: MutableList<Node> = mutableListOf()
            nodes.add(InterstitialNode(activity))
            val vipDialogShowed = AdLocalCache.vipDialogShowed
            if (!vipDialogShowed) {
                nodes.add(DialogNode(activity, callback, 1))
                nodes.add(InterstitialNode(activity))
            }
            if (!AdLocalCache.isPrivacyAgree) {//协议弹窗
                nodes.add(DialogNode(activity, callback, 0))
                // The trailing interstitial is added only when the VIP branch did not already add
                // one, so two interstitials never end up side by side.
                if (vipDialogShowed) {
                    nodes.add(InterstitialNode(activity))
                }
            }
            WorkFlow(
                nodes,
                NodeCompletionAction(
                    callback,
                    0
                )
            ).start()
        }
    }
}
