/*
 * Holds process-wide helpers as statics on an abstract class's companion. The Application is kept
 * in `app`, set through initApplication or recovered by reflection in getApp, and the
 * ActivityTracker callbacks are moved whenever a different Application arrives. The other helpers
 * stand alone: they walk nested JSON key paths, trim long JSON arrays, build day-bucketed
 * track-info paths, compare and format process error states, sniff text in okio buffers, yield
 * sliding windows over iterators, map a capacity and overflow policy to a channel class, and
 * locate the APK Signing Block from ZIP offsets. The mutable companion fields `app`,
 * `trackInfoFile` and `dateFormat` are shared by every caller and are read and written here
 * without locks.
 */
package com.bumptech.glide

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import app.ads.AdSdk
import channel.ChannelInfo

import logging.LogUtils

import com.apm.insight.CrashContext
import com.ralterix.android.ad.activity.AdWebViewActivity

import enums.EnumEntries

import codec.StringCodec
import strings.StringUtils
import market.BusinessIdLoader
import utils.ActivityTracker
import utils.CleanupTask
import utils.ExecutorFactory
import utils.ExecutorRegistry
import holders.ReentrantHolder
import channels.ActionHolder
import channels.BufferOverflow
import channels.ChannelDefaults
import channels.ConflatedChannel
import logging.Logger2
import segments.Segment
import segments.SegmentSentinels
import signing.ApkSigningBlock
import apk.ApkFormatException

import java.io.BufferedReader
import java.io.EOFException
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import okio.Buffer

import org.json.JSONArray
import org.json.JSONObject

abstract class AppUtils : ApmUtilsBase {

    companion object {

        @JvmField
        var items: ArrayList<Any?>? = null

        @JvmField
        var app: Application? = null

        /**
         * Gates logThread; when false, logThread writes nothing.
         */
        @JvmField
        var debugEnabled: Boolean = false

        @JvmField
        var dateFormat: SimpleDateFormat? = null

        /**
         * Starts at minus 30000 milliseconds rather than zero; it is not read or written anywhere
         * in this class.
         */
        @JvmField
        var lastCheckTime = -(30 * 1000).toLong()

        /**
         * Cache filled by getTrackInfoFile on its first call and returned unchanged afterwards, so
         * the day bucket is fixed at that first call.
         */
        @JvmField
        var trackInfoFile: File? = null

        @JvmField
        val lockHolder = ReentrantHolder(1)

        /**
         * Combined budget kept by cutJsonArray: 256 entries from the head plus 128 from the tail,
         * 384 in total.
         */
        private const val JSON_ARRAY_CUT_LENGTH = 256 + 128

        /**
         * Returns the value as a Segment unless it is the CLOSED sentinel, which is matched by
         * identity and throws IllegalStateException; a null or any non-Segment value fails at the
         * cast instead.
         */
        @JvmStatic
        fun getSegment(value: Any?): Segment<*> {
            if (value === SegmentSentinels.CLOSED) {
                throw IllegalStateException("Does not contain segment")
            }
            return value as Segment<*>
        }

        @JvmStatic
        fun isClosed(value: Any?): Boolean {
            return value === SegmentSentinels.CLOSED
        }

        /**
         * 初始化工具类
         *
         * @param app 应用
         */
        @JvmStatic
        fun initApplication(app: Application?) {
            // A null Application is logged and ignored, so any Application stored earlier stays in
            // place.
            if (app == null) {
                Log.e("Utils", "app is null.")
                return
            }
            // First-time path: store the app, register the tracker, queue CleanupTask once and
            // return without reaching the swap logic below.
            val oldApp = AppUtils.app ?: run {
                AppUtils.app = app
                app.registerActivityLifecycleCallbacks(
                    ActivityTracker.INSTANCE
                )
                val task = CleanupTask(1)
                val pools = ExecutorRegistry.pools
                // 取出或创建缓存的线程池
                val executor: Executor = synchronized(pools) {
                    val map = pools[-2]
                    if (map == null) {
                        val newMap = ConcurrentHashMap<Int, ExecutorService>()
                        val created = ExecutorFactory.create()
                        newMap[5] = created
                        pools[-2] = newMap
                        created
                    } else {
                        map[5] ?: ExecutorFactory.create().also { map[5] = it }
                    }
                }
                executor.execute(task)
                return
            }
            // Passing the same Application again does nothing, so repeated init calls never
            // register the callbacks twice.
            if (oldApp == app) {
                return
            }
            // A different Application replaces the old one: tracked activities are dropped and the
            // callbacks move over, so only one Application feeds the tracker.
            ActivityTracker.INSTANCE.activityList.clear()
            oldApp.unregisterActivityLifecycleCallbacks(
                ActivityTracker.INSTANCE
            )
            AppUtils.app = app
            app.registerActivityLifecycleCallbacks(
                ActivityTracker.INSTANCE
            )
        }

        /**
         * 反射获取 Application
         */
        private fun reflectApplication(): Application? {
            // Calls ActivityThread.getApplication on the instance from ActivityTracker; the four
            // reflective failures are printed and yield null, while other exceptions such as a
            // failed cast still propagate.
            var app: Application? = null
            try {
                @SuppressLint("PrivateApi") val activityThreadClass =
                    Class.forName("android.app.ActivityThread")
                val activityThread = ActivityTracker.getActivityThread()
                val app_f = activityThreadClass.getMethod("getApplication").invoke(activityThread)
                app = if (app_f != null) {
                    app_f as Application
                } else {
                    null
                }
            } catch (ignore: InvocationTargetException) {
                ignore.printStackTrace()
            } catch (ignore: NoSuchMethodException) {
                ignore.printStackTrace()
            } catch (ignore: IllegalAccessException) {
                ignore.printStackTrace()
            } catch (ignore: ClassNotFoundException) {
                ignore.printStackTrace()
            }
            return app
        }

        @JvmStatic
        fun getApp(): Application {
            // Fast path once an Application is stored.
            app?.let { return it }
            // If reflection returns null, initApplication only logs, `app` stays null and the next
            // line throws "reflect failed."
            initApplication(reflectApplication())
            val current = app ?: throw NullPointerException("reflect failed.")
            // reflectProcessName calls getApp in its fallbacks, but `app` is already set at this
            // point, so those calls take the fast path and do not recurse.
            Log.i("Utils", "${reflectProcessName()} reflect app success.")
            return current
        }

        private fun reflectProcessName(): String? {
            // First source is the first line of /proc/<pid>/cmdline; an empty file makes readLine
            // return null, and that exception is caught like any read error, giving an empty name.
            var processName: String? = try {
                val reader =
                    BufferedReader(FileReader(File("/proc/${android.os.Process.myPid()}/cmdline")))
                val name = reader.readLine().trim()
                reader.close()
                name
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            if (TextUtils.isEmpty(processName)) {
                processName = try {
                    // Second source: the running process entry whose pid matches this process, or
                    // an empty string on any failure.
                    val am = getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                    val pis = am?.runningAppProcesses
                    val pid = android.os.Process.myPid()
                    pis?.firstOrNull {
                        it.pid == pid && it.processName != null
                    }?.processName ?: ""
                } catch (t: Exception) {
                    ""
                }
                // Last resort goes through the Application's mLoadedApk field to its
                // mActivityThread and calls getProcessName; any failure leaves an empty string,
                // and that call may itself return null.
                if (TextUtils.isEmpty(processName)) {
                    var reflectedName: String? = ""
                    try {
                        val application = getApp()
                        val loadedApkField = application.javaClass.getField("mLoadedApk")
                        loadedApkField.isAccessible = true
                        val loadedApk = loadedApkField[application]
                        val activityThreadField =
                            loadedApk.javaClass.getDeclaredField("mActivityThread")
                        activityThreadField.isAccessible = true
                        val activityThread = activityThreadField[loadedApk]
                        reflectedName = activityThread.javaClass.getDeclaredMethod("getProcessName")
                            .invoke(activityThread) as String?
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    processName = reflectedName
                }
            }
            return processName
        }

        /**
         * 截取json数组，保留前256条和后128条
         *
         * @param jsonArray
         * @return
         */
        @JvmStatic
        fun cutJsonArray(jsonArray: JSONArray): JSONArray {
            // Arrays of 384 entries or fewer come back as the same instance, not a copy.
            if (jsonArray.length() <= JSON_ARRAY_CUT_LENGTH) {
                return jsonArray
            }

            val result = JSONArray()
            for (logIndex in 0 until 256) {
                result.put(jsonArray.opt(logIndex))
            }

            for (logIndex in 256 until JSON_ARRAY_CUT_LENGTH) {
                // Maps the tail slots to the last 128 source entries; for length 1000, logIndex
                // 256 gives 1000 - 128 = 872 and logIndex 383 gives 999, so the result holds
                // 0..255 then 872..999.
                val cutIndex = jsonArray.length() - (JSON_ARRAY_CUT_LENGTH - logIndex)

                result.put(jsonArray.opt(cutIndex))
            }

            return result
        }

        /**
         * getJsonObject walks every key except the last, which is read here; keys must not be
         * empty, because keys[keys.size - 1] would then index -1 and throw.
         */
        @JvmStatic
        fun getJsonArray(json: JSONObject?, vararg keys: String): JSONArray? {
            val jsonObject = getJsonObject(json, *keys) ?: return null
            val value = jsonObject.optJSONArray(keys[keys.size - 1])
            Logger2.debug("ApmConfig", "normal get configArray: ${keys[keys.size - 1]} : $value")
            return value
        }

        /**
         * 通过keys获得 JSONInt
         */
        @JvmStatic
        fun getJsonInt(json: JSONObject?, defaultValue: Int, vararg keys: String): Int {
            val jsonObject = getJsonObject(json, *keys) ?: return defaultValue//获取key最后一项的jsonObject
            // optInt returns defaultValue both when the key is missing and when its value cannot
            // be read as an int.
            val value = jsonObject.optInt(keys[keys.size - 1], defaultValue)
            Logger2.debug("", "normal get jsonInt: ${keys[keys.size - 1]} : $value")

            return value
        }

        /**
         * 通过keys获得 JSONString
         */
        @JvmStatic
        fun getJsonString(json: JSONObject?, vararg keys: String): String? {
            val jsonObject = getJsonObject(json, *keys) ?: return null//获取key最后一项的jsonObject
            // optString yields an empty string for a missing key, so null is returned only when
            // the path to the parent object is missing.
            val value: String = jsonObject.optString(keys[keys.size - 1])
            Logger2.debug("ApmConfig", "normal get configArray: ${keys[keys.size - 1]} : $value")
            return value
        }

        //根据key的路径，获取最后一个key所在节点的Object
        @JvmStatic
        fun getJsonObject(json: JSONObject?, vararg keys: String): JSONObject? {
            // A null root returns null; the stack trace is logged only in debug mode.
            if (json == null) {
                val error = RuntimeException()
                if (CrashContext.config.isDebugMode()) {
                    Log.e(
                        "", "JSONUtil err get JsonFromParent: null json",
                        error
                    )
                }
                return null
            }

            var innerJson: JSONObject = json
            // Descends through keys[0] to keys[n-2]; a missing or non-object node stops with null.
            // For ("a","b","c") it returns the object at a.b, and the caller then reads "c" from
            // it.
            for (keyIndex in 0 until keys.size - 1) {
                innerJson = innerJson.optJSONObject(keys[keyIndex]) ?: run {//获取jsonObject
                    Logger2.debug(
                        "",
                        "err get json: not found node:${keys[keyIndex]}"
                    ) //找不到对应节点的JsonObject
                    return null
                }
            }
            return innerJson
        }

        /**
         * json为空、没有内容或者没有logcat数据
         */
        @JvmStatic
        fun isLogcatMissing(json: JSONObject?): Boolean {
            // True when the JSON is null, has no keys, or its "logcat" entry is missing, not an
            // array, or an empty array.
            json ?: return true
            if (json.length() == 0) return true
            return isEmptyArray(json.optJSONArray("logcat"))
        }

        /**
         * json数据是否为空或者json数据内容是否是空.
         */
        @JvmStatic
        fun isEmptyArray(array: JSONArray?): Boolean {
            array ?: return true
            if (array.length() == 0) return true
            return false
        }

        /**
         * 读取某一天的追踪信息文件内容
         *
         * @param serverTime 日志保存时间（毫秒）
         * @param dir 日志文件名
         * @return 文件内容，出错时返回异常信息
         */
        @JvmStatic
        fun readTrackInfo(serverTime: Long, dir: String?): String? {
            try {
                // Rounds down to a whole-day bucket by epoch milliseconds; for serverTime
                // 90000000, the remainder is 3600000 and the bucket is 1.
                val offset = (serverTime) % 86400000
                val pos = (serverTime - offset) / 86400000
                val trackInfoFile = File(IoUtils.getApmRootDir(CrashContext.context), "apminsight/TrackInfo/$pos/$dir")
                return TextFileUtils.read(trackInfoFile)
            } catch (e: Throwable) {
                // On any error the exception message is returned in place of file content, and
                // that message may be null.
                return e.message
            }
        }

        @JvmStatic
        fun getTrackInfoFile(): File {
            trackInfoFile?.let { return it }

            // Same day bucketing as readTrackInfo, applied to the current time.
            var offset = System.currentTimeMillis()
            offset -= offset % 86400000
            offset /= 86400000
            val file = File(
                IoUtils.getApmRootDir(CrashContext.context),
                "apminsight/TrackInfo/$offset/${CrashContext.trackFileName()}"
            )
            trackInfoFile = file

            return file
        }

        /** @return true 表示相同的错误状态信息 */
        @JvmStatic
        fun isSameErrorState(
            info: ActivityManager.ProcessErrorStateInfo,
            other: ActivityManager.ProcessErrorStateInfo
        ): Boolean {
            // Text fields are compared through string templates, so two nulls compare equal, and a
            // null also equals the literal text "null".
            return info.condition == other.condition && "${info.processName}" == "${other.processName}"
                    && info.pid == other.pid && info.uid == other.uid
                    && "${info.tag}" == "${other.tag}"
                    && "${info.shortMsg}" == "${other.shortMsg}"
                    && "${info.longMsg}" == "${other.longMsg}"
        }

        @JvmStatic
        fun formatAnrInfo(info: ActivityManager.ProcessErrorStateInfo): String {
            // With ANR info disabled, a fixed placeholder is returned and no fields of info are
            // read.
            return if (CrashContext.anrInfoEnabled) {
                val builder = StringBuilder("|------------- processErrorStateInfo--------------|")
                builder.append("\n")
                builder.append("" + info.condition)
                builder.append("\n")
                builder.append("processName: ${info.processName}") // 进程名
                builder.append("\n")
                builder.append("pid: ${info.pid}") // 进程ID
                builder.append("\n")
                builder.append("uid: ${info.uid}") // 进程用户id
                builder.append("\n")
                builder.append("tag: ${info.tag}") // 进程tag
                builder.append("\n")
                builder.append("shortMsg : ${info.shortMsg}") // 错误短消息
                builder.append("\n")
                builder.append("longMsg : ${info.longMsg}") // 错误长消息
                builder.append("\n")
                builder.append("-----------------------end----------------------------")
                builder.toString()
            } else {
                "|------------- processErrorStateInfo--------------|\ndisable anr info\n\"-----------------------end----------------------------\""
            }
        }

        //--------------------------字符串相关-----------------------------

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String?, second: String?): String {
            return StringUtils.appendAll(builder, first, second)
        }

        @JvmStatic
        fun newBuilder(text: String?): StringBuilder {
            return StringUtils.newBuilder(text)
        }
        //--------------------------字符串相关-----------------------------

        //--------------------------文件相关-----------------------------

        /**
         * SharedPreferences SP操作
         * @param key sp保存key
         * @param value sp保存值
         */
        @JvmStatic
        fun putPreference(preferences: SharedPreferences, key: String?, value: String?) {
            // apply() queues the write and returns before it reaches disk.
            preferences.edit().putString(key, value).apply()
        }
        //--------------------------文件相关-----------------------------

        //--------------------------日志相关-----------------------------

        @JvmStatic
        fun logThread(content: String?) {
            if (debugEnabled) {
                Log.i("", "Thread name is\uff1a" + Thread.currentThread().name + "\nContent is\uff1a" + content)
            }
        }

        //--------------------------日志相关-----------------------------

        @JvmStatic
        fun <T : Comparable<T>> isRangeEmpty(range: ClosedRange<T>): Boolean {
            // Empty only when start is after the end: 5..3 is empty, 3..3 holds one value.
            return range.start > range.endInclusive
        }

        @JvmStatic
        fun <T : Comparable<T>> rangeContains(value: T, range: ClosedRange<T>): Boolean {
            // Both bounds are inclusive.
            return value >= range.start && value <= range.endInclusive
        }

        /**
         * 检查前64字节中的字符是否像可读文本
         */
        @JvmStatic
        fun isProbablyUtf8(buffer: Buffer): Boolean {
            try {
                val prefix = Buffer()
                // Copies at most the first 64 bytes into a separate buffer, so the caller's buffer
                // is not consumed.
                buffer.copyTo(prefix, 0L, buffer.size.coerceAtMost(64L))
                // Checks at most 16 code points; an empty buffer passes as text.
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    // A control character that is not whitespace, such as NUL, rejects the buffer,
                    // while tabs and newlines are allowed.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        /**
         * 按窗口大小和步长遍历元素
         */
        @JvmStatic
        fun <T> windowedIterator(
            source: Iterator<T>, size: Int, step: Int, partialWindows: Boolean, reuseBuffer: Boolean
        ): Iterator<List<T>> {
            // An empty source gives no windows at all, even when partialWindows is set.
            if (!source.hasNext()) {
                return emptyList<List<T>>().iterator()
            }
            return iterator<List<T>> {
                // A non-negative gap means step is at least size, so windows cannot overlap and
                // gap elements are skipped between them.
                val gap = step - size
                if (gap >= 0) {
                    // 窗口不重叠：每个完整窗口之后跳过 gap 个元素
                    var window = ArrayList<T>(size)
                    var skip = 0
                    // Example with size 2 and step 3 over 1..7: it yields [1,2], skips 3, yields
                    // [4,5], skips 6, and leaves [7] for the tail check.
                    for (element in source) {
                        if (skip > 0) {
                            skip--
                            continue
                        }
                        window.add(element)
                        if (window.size == size) {
                            yield(window)
                            // With reuseBuffer the same list is cleared right after the yield, so
                            // a consumer must copy a window before advancing.
                            if (reuseBuffer) window.clear() else window = ArrayList(size)
                            skip = gap
                        }
                    }
                    // Any leftover here is shorter than size, because full windows are yielded and
                    // reset at once, so it is emitted only when partialWindows is set.
                    if (window.isNotEmpty() && (partialWindows || window.size == size)) {
                        yield(window)
                    }
                } else {
                    // 窗口重叠：每个窗口之后从头部移除 step 个元素
                    val window = ArrayList<T>(size)
                    for (element in source) {
                        window.add(element)
                        if (window.size == size) {
                            yield(if (reuseBuffer) window else ArrayList(window))
                            // Drops step elements from the head so the next window starts step
                            // positions later; each removeAt(0) shifts the remaining elements.
                            repeat(step) { window.removeAt(0) }
                        }
                    }
                    if (partialWindows) {
                        // The tail yields shrinking windows while more than step elements remain,
                        // then the final remainder.
                        while (window.size > step) {
                            yield(if (reuseBuffer) window else ArrayList(window))
                            repeat(step) { window.removeAt(0) }
                        }
                        if (window.isNotEmpty()) {
                            // The live buffer is handed out even without reuseBuffer, since
                            // nothing mutates it after this last yield.
                            yield(window)
                        }
                    }
                }
            }
        }

        /**
         * defaultsMask 的第1位表示使用默认容量，第2位表示使用默认溢出策略
         */
        @JvmStatic
        fun <E> createChannel(
            capacity: Int,
            onBufferOverflow: BufferOverflow?,
            defaultsMask: Int
        ): ActionHolder<E> {
            var size = capacity
            var overflow = onBufferOverflow
            // Bit 1 forces capacity 0 and bit 2 forces SUSPEND; a mask of 3 therefore always
            // produces ActionHolder(0, null).
            if ((defaultsMask and 1) != 0) {
                size = 0
            }
            if ((defaultsMask and 2) != 0) {
                overflow = BufferOverflow.SUSPEND
            }
            return when (size) {
                -2 -> {
                    if (overflow == BufferOverflow.SUSPEND)
                        ActionHolder(ChannelDefaults.defaultCapacity, null)
                    else
                        ConflatedChannel(1, overflow, null)
                }
                -1 -> {
                    // Only SUSPEND, or a mask that forces it, is accepted here, and a null
                    // overflow also throws; the result is always capacity 1 with DROP_OLDEST.
                    if (overflow != BufferOverflow.SUSPEND)
                        throw IllegalArgumentException(
                            ""
                                .toString()
                        )
                    ConflatedChannel(1,
                        BufferOverflow.DROP_OLDEST, null)
                }
                0 -> {
                    // A non-suspending overflow, null included, turns a zero capacity into a
                    // capacity-1 ConflatedChannel.
                    if (overflow == BufferOverflow.SUSPEND)
                        ActionHolder(0
                                ,null
                        )
                    else
                        ConflatedChannel(1, overflow, null)
                }
                // Int.MAX_VALUE ignores the overflow argument entirely.
                Int.MAX_VALUE -> ActionHolder( Int.MAX_VALUE, null
                )
                else -> {
                    if (overflow == BufferOverflow.SUSPEND)
                        ActionHolder(size,null)
                    else
                        ConflatedChannel(size, overflow, null)
                }
            }
        }

        @JvmStatic
        fun getDateFormat(): DateFormat {
            // Created once with the default locale at the first call; later locale changes do not
            // affect it.
            if (dateFormat == null) {
                dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            }
            return dateFormat!!
        }

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so when both are null the message reports the key.
            if (key == null) {
                throw NullPointerException(StringUtils.concatValue("null key in entry: null=", value))
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        fun checkNonnegative(value: Int, name: String?) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }

        @JvmStatic
        fun checkWindowSizeStep(size: Int, step: Int) {
            if (!(size > 0 && step > 0)) {
                // Differing values name both in the message; equal values, which are then both
                // non-positive, get the shorter size-only message, e.g. size 0 and step 0.
                val message = if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    StringUtils.concatInt("size ", size, " must be greater than zero.")
                }
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun <E : Enum<E>> createEnumEntries(entries: Array<E>): EnumEntries<E> {
            return EnumEntries(entries)
        }

        /**
         * 读取 ZIP 中央目录之前的 APK 签名块
         */
        @JvmStatic
        @Throws(IOException::class, ApkFormatException::class)
        fun findApkSigningBlock(file: RandomAccessFile, centralDirOffset: Long): ApkSigningBlock {
            // 32 bytes is the smallest block possible: an 8-byte leading size field plus the
            // 24-byte footer.
            if (centralDirOffset < 32L) {
                throw ApkFormatException(
                    LogUtils.concatLong("APK too small for APK Signing Block. ZIP Central Directory offset: ", centralDirOffset)
                )
            }
            // Footer layout: an 8-byte block size at 0 and two 8-byte constants at 8 and 16, read
            // from the 24 bytes that end at the central directory.
            val footer = ByteBuffer.allocate(24)
            val order = ByteOrder.LITTLE_ENDIAN
            footer.order(order)
            file.seek(centralDirOffset - footer.capacity())
            file.readFully(footer.array(), footer.arrayOffset(), footer.capacity())
            if (footer.getLong(8) != 2334950737559900225L || footer.getLong(16) != 3617552046287187010L) {
                throw ApkFormatException("No APK Signing Block before ZIP Central Directory")
            }
            val footerSize = footer.getLong(0)
            // The size must cover at least the footer, and the 2147483639 cap keeps 8 + size
            // within Int.MAX_VALUE, since 2147483639 + 8 = 2147483647.
            if (footerSize < footer.capacity() || footerSize > 2147483639L) {
                throw ApkFormatException(LogUtils.concatLong("APK Signing Block size out of range: ", footerSize))
            }
            // The footer's size excludes the leading 8-byte size field; a footer size of 4096
            // reads 4104 bytes starting 4104 before the central directory.
            val totalSize = (8L + footerSize).toInt()
            val blockOffset = centralDirOffset - totalSize
            if (blockOffset < 0L) {
                throw ApkFormatException(LogUtils.concatLong("APK Signing Block offset out of range: ", blockOffset))
            }
            val block = ByteBuffer.allocate(totalSize)
            block.order(order)
            file.seek(blockOffset)
            file.readFully(block.array(), block.arrayOffset(), block.capacity())
            val headerSize = block.getLong(0)
            // The leading size copy must equal the footer copy, or the bytes at blockOffset are
            // not a consistent block.
            if (headerSize != footerSize) {
                throw ApkFormatException(
                    LogUtils.builderOf("APK Signing Block sizes in header and footer do not match: ", headerSize, "")
                        .append(footerSize).toString()
                )
            }
            // The buffer spans the whole block including both size fields, paired with its offset
            // in the file.
            return ApkSigningBlock(block, blockOffset)
        }

        /**
         * 从 ZIP 中央目录结束记录中读取中央目录的偏移
         */
        @JvmStatic
        @Throws(ApkFormatException::class)
        fun getCentralDirectoryOffset(eocd: ByteBuffer, eocdOffset: Long): Long {
            IoUtils.requireLittleEndian(eocd)
            // Reads the 4-byte central directory offset at +16 from the buffer's position, masked
            // as unsigned so a raw -1 becomes 4294967295 instead of going negative.
            val centralDirOffset = eocd.getInt(eocd.position() + 16).toLong() and 0xffffffffL
            if (centralDirOffset > eocdOffset) {
                throw ApkFormatException(
                    LogUtils.builderOf(
                        "ZIP Central Directory offset out of range: ", centralDirOffset,
                        ". ZIP End of Central Directory offset: "
                    ).append(eocdOffset).toString()
                )
            }
            IoUtils.requireLittleEndian(eocd)
            // The central directory size sits at +12 and is masked the same way.
            val centralDirSize = eocd.getInt(eocd.position() + 12).toLong() and 0xffffffffL
            // The directory must end exactly where the end record begins: offset 1000 with size
            // 200 requires eocdOffset 1200.
            if (centralDirSize + centralDirOffset != eocdOffset) {
                throw ApkFormatException("ZIP Central Directory is not immediately followed by End of Central Directory")
            }
            return centralDirOffset
        }
    }
}
