/*
 * Bundles many unrelated callback interfaces into one class, where the integer kind and the object
 * held in target pick the behaviour. Each constructor fixes both fields, and each overridden
 * method casts target to the type it needs, so calling a method on an instance built for another
 * purpose fails with a ClassCastException. The Context constructor also chains a printer into the
 * main looper for frame monitoring, which frameInfo and frameHistory later read through
 * monitorConfig. getInstance keeps one process-wide instance whose SafeModeRecord lets
 * checkSafeMode and increaseCrashCount keep a crash count in a record file. Other members send
 * HTTP requests, fill event bodies from ApplicationExitInfo, read device identifiers, copy streams
 * to files and load protection rules from cached settings.
 */
package crash.guard

import ad.VideoAdHolder
import android.app.ApplicationExitInfo
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Printer
import applog.AppLogConfig
import applog.AppLogInstance
import applog.CommonUtils
import applog.DeviceIdentity
import applog.Encryptor
import applog.ExitInfoUtils
import applog.InstanceAction
import applog.IntCounter
import applog.RequestBeginEvent
import app.config2.RequestTimeoutException
import applog.SnapshotProvider
import arrays.BytePool
import arrays.LruBytePool
import binder.BinderService
import checks.SupportChecker
import codec.EncodeOptions
import codec.Encoder
import com.apm.insight.CrashType
import com.apm.insight.MonitorCrash
import com.apm.insight.entity.Header
import com.apm.insight.nativecrash.NativeImpl
import com.bumptech.glide.load.data.DataRewinder
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bytedance.sdk.openadsdk.mediation.bridge.IMediationCustomizeVideo
import coolpad.DeviceIdProvider
import cpu.ClockTicks
import deviceid.DeviceIdManagerProxy
import deviceid.DeviceIdStub
import deviceid.IDeviceIdManager
import digest.DigestHolder
import digest.KeyGenerator
import fragment.FragmentNode
import fragment.RequestFragment
import hooks.Hooks
import http.HttpException
import http.HttpRequester
import ids.CrashAssembler
import ids.IntPair
import ids.OaidProvider
import ids.OaidResult
import lifecycle.LifecycleLog
import loader.DelegateLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderProvider
import loader.MultiLoaderFactory
import logging.LogSession
import logging.LogSink
import logging.Logger
import logging.LoggerImpl
import net.HttpHelper
import npth.NpthLog
import oaid.OaidSource
import pools.ObjectFactory
import report.AppIds
import report.EventBody
import rule.ProtectRule
import rule.Protector
import settings.SettingsInit
import settings.SettingsStore
import settings.TaskQueue
import stream.BufferedMarkStream
import support.SupportProbe
import trace.TraceConfig
import upload.UploadTask
import upload.Uploader
import urlloader.SimpleLoader
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import java.util.zip.GZIPInputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Kinds set by the constructors below are 0, 8, 13, 14, 15, 17, 20, 23, 25 and 28, and any other
 * value given to the kind-only constructor. Kinds 18, 19 and 24, which toString and snapshot test
 * for, can only come from the (target, kind) constructor.
 */
class CrashGuard : OaidProvider, IMediationCustomizeVideo, SupportChecker, com.apm.insight.c_2,
    DataRewinder<Any>, ObjectFactory, LoaderProvider, LoaderFactory, Encoder, FragmentNode, HttpRequester,
    InstanceAction, LogSink, SnapshotProvider, BinderService, OaidSource {

    /**
     * Chooses the branch in build, snapshot and toString. Elsewhere it only records which
     * constructor produced the instance.
     */
    @JvmField
    val kind: Int

    /**
     * Delegate whose runtime type must match the cast in whichever method is called. For example,
     * snapshot needs an AppLogConfig for kind 24 and a DeviceIdentity otherwise, and encode needs
     * an LruBytePool.
     */
    @JvmField
    val target: Any?

    constructor(context: Context) {
        kind = 0
        // checkSafeMode and increaseCrashCount cast the singleton's target to SafeModeRecord, so
        // only an instance built by this constructor can serve as the singleton.
        target = SafeModeRecord(context)
        // Frame monitoring is set up only when this flag is true. Otherwise monitorConfig keeps
        // its previous value, which stays null if no monitor was ever created, and frameInfo and
        // frameHistory then return null.
        if (com.apm.insight.g.t) {
            val k = FrameMonitor()
            // The monitor is published before the started check, so each construction with the
            // flag set replaces the shared monitor that frameInfo and frameHistory read.
            monitorConfig = k
            if (!k.started) {
                k.started = true
                k.interval = 300
                // frameHistory later walks this buffer's entries and casts each one to FrameInfo.
                k.buffer = RingBuffer(100, 1)
                k.listener = FrameListener(k)
                // This process-wide guard installs the looper observer and printer only once, even
                // when several monitors are built. Later monitors only add their listener to
                // LooperMonitor.listeners.
                if (!LooperMonitor.initialized) {
                    LooperMonitor.initialized = true
                    LooperMonitor.observer = LooperObserver(0)
                    if (!Hooks.printerInstalled) {
                        Hooks.printerInstalled = true
                        Hooks.printer = LooperPrinter()
                        var printer: Printer? = null
                        try {
                            // Reads the main looper's current printer through reflection so it can
                            // be kept in the chain rather than dropped when setMessageLogging
                            // replaces it. If the field cannot be read, printer stays null and no
                            // earlier printer is kept.
                            val loggingField: Field = Class.forName("android.os.Looper").getDeclaredField("mLogging")
                            loggingField.isAccessible = true
                            printer = loggingField.get(Looper.getMainLooper()) as Printer?
                        } catch (ignored: Exception) {
                        }
                        if (printer != null) {
                            Hooks.printer.printers.add(printer)
                        }
                        // A looper holds only one printer, so the combined printer is installed
                        // after any earlier one has been added to its list.
                        Looper.getMainLooper().setMessageLogging(Hooks.printer)
                    }
                    val observer = LooperMonitor.observer
                    // The contains check stops the observer from being registered twice.
                    // hasObservers is set only when an observer is actually added.
                    if (observer != null && !Hooks.printer.observers.contains(observer)) {
                        Hooks.printer.observers.add(observer)
                        Hooks.printer.hasObservers = true
                    }
                }
                val k1 = k.listener
                val c = LooperMonitor.listeners
                // The listener list is shared through LooperMonitor, so additions are made under
                // its lock.
                synchronized(c) {
                    c.add(k1)
                }
                TraceConfig.install(TraceConfig.current())
            }
        }
    }

    /**
     * Only records the instance under kind 25. No method here reads a target of this type.
     */
    constructor(appLogInstance: AppLogInstance) {
        kind = 25
        target = appLogInstance
    }

    /**
     * General constructor used for kinds whose target is built elsewhere, such as the kind 13
     * wrapper created for kind 14.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 23 wraps a throwable for execute, which casts target back to Throwable.
     */
    constructor(throwable: Throwable) {
        kind = 23
        target = throwable
    }

    constructor(kind: Int) {
        // kind is assigned before target, so the nested CrashGuard(this, 13) built for kind 14
        // already sees this instance's kind set.
        this.kind = kind
        target = when (kind) {
            // Kind 14 holds a kind 13 wrapper whose target points back to this instance. build on
            // the outer object returns a DelegateLoader over the wrapper, and build on the wrapper
            // returns a SimpleLoader over the outer object.
            14 -> CrashGuard(this, 13)
            // Nested kind 15 instance, whose target is a KeyGenerator.
            17 -> CrashGuard()
            20 -> {
                val session = LogSession()
                // The session records its start time in wall-clock milliseconds at construction.
                session.startTime = System.currentTimeMillis()
                session
            }
            28 -> IntCounter(3, 0)
            else -> IntPair(3, 0)
        }
    }

    /**
     * Kind 8 wraps a stream so rewindAndGet can reset it to its start and cleanup can release it.
     */
    constructor(stream: InputStream, pool: BytePool) {
        // Marks the start before any read so rewindAndGet can return to it. The argument 5242880
        // (5 × 1024 × 1024) is passed as the mark limit.
        kind = 8
        target = BufferedMarkStream(stream, pool)
        (target as BufferedMarkStream).mark(5242880)
    }

    constructor() {
        kind = 15
        // The generator receives this kind 15 instance, whose create method is the ObjectFactory
        // supplying SHA-256 digest holders.
        target = KeyGenerator(this)
    }

    /**
     * Requires a kind 23 instance. The throwable goes to the monitor only when the init config
     * exists and has monitoring enabled, and is dropped otherwise.
     */
    override fun execute(appLog: AppLogInstance) {
        val initConfig = appLog.getInitConfig()
        if (initConfig != null && initConfig.isMonitorEnabled) {
            com.bumptech.glide.c_2.C(appLog.getMonitor(), target as Throwable)
        }
    }

    /**
     * Sends a GET (method 0) or POST (method 1) and returns the response. A non-zero responseType
     * returns the raw, un-gzipped bytes. Zero parses a small JSON body and adds the Set-Cookie
     * header to it. Any other method logs and returns null. A non-200 status throws HttpException
     * and a socket timeout throws RequestTimeoutException. Other failures report status -1 to the
     * helper and return bodyBytes, which is normally still the empty array.
     */
    @Throws(HttpException::class)
    fun sendRequest(
        method: Byte,
        urlString: String,
        request: JSONObject?,
        headers: HashMap<*, *>?,
        responseType: Byte,
        isCompress: Boolean
    ): ByteArray? {
        // target must be an HttpHelper, so only instances built around one can send requests.
        val h: HttpHelper = target as HttpHelper
        val appLog = h.appLog as AppLogInstance
        val logger = appLog.logger
        logger.debug(11, null, "Start request http url: {}", urlString)
        val startRequestTime = SystemClock.elapsedRealtime()
        val date = System.currentTimeMillis()
        val logId = UUID.randomUUID().toString()
        // Stays empty when the JSON body is skipped for size and on most failure paths, so callers
        // can receive an empty array rather than null.
        var bodyBytes = ByteArray(0)
        var connection: HttpURLConnection? = null
        var wr: DataOutputStream? = null
        var br: BufferedReader? = null
        var inputStream: InputStream? = null
        var outputStream: ByteArrayOutputStream? = null
        try {
            val url = URL(urlString)
            connection = url.openConnection() as HttpURLConnection
            // Both connecting and reading may take up to 60 seconds before a
            // SocketTimeoutException.
            connection.connectTimeout = 60000
            connection.readTimeout = 60000
            when (method.toInt()) {
                0 -> {
                    connection.doOutput = false
                    connection.requestMethod = "GET"
                }
                1 -> {
                    connection.doOutput = true
                    connection.requestMethod = "POST"
                }
                else -> {
                    logger.info(11, null, "Unknown method")
                    return null
                }
            }
            // headers must not be null. A null map throws inside the try and ends in the generic
            // failure path, which reports -1 and returns the empty array.
            if (!headers!!.isEmpty()) {
                head@ for ((key1, value1) in headers) {
                    // Entries with an empty key or value are skipped with a warning. Keys and
                    // values must be strings, or the casts throw into the failure path.
                    if (TextUtils.isEmpty(key1 as CharSequence?) || TextUtils.isEmpty(
                            value1 as CharSequence?
                        )
                    ) {
                        logger.warn(11, null, "Header key is empty")
                        continue@head
                    }
                    connection.addRequestProperty(key1 as String, value1 as String)
                }
            }
            // Setting Accept-Encoding explicitly means HttpURLConnection no longer unzips the body
            // automatically, which is why both read branches below wrap gzip responses themselves.
            connection.setRequestProperty("Accept-Encoding", "gzip")
            // Listeners are notified before the body is written and before responseCode connects,
            // with the same logId that notifyResponse later receives.
            Hooks.dispatch(
                "do_request_begin",
                RequestBeginEvent(h, connection, logId, urlString, request, method, date)
            )
            val requestContent = request?.toString()
            val requestBodyBytes =
                if (requestContent != null && isCompress) {
                    val encryption: Encryptor = h.encryptor as Encryptor
                    encryption.encrypt(requestContent)
                } else {
                    requestContent?.toByteArray(charset("UTF-8"))
                }
            // The output stream is opened only when there are bytes to send, so a request with a
            // null or empty body never asks for it.
            if (requestBodyBytes != null && requestBodyBytes.size > 0) {
                wr = DataOutputStream(connection.outputStream)
            }
            if (requestBodyBytes != null && requestBodyBytes.size > 0) {
                wr!!.write(requestBodyBytes)
                wr.flush()
            }
            // Reading responseCode sends the request and waits for the status. Connection failures
            // and timeouts surface here.
            val status = connection.responseCode
            val responseTime = System.currentTimeMillis()
            logger.debug(
                11,
                null,
                "http response:{} message:{}",
                status,
                connection.responseMessage
            )
            com.bumptech.glide.c_2.i(
                appLog.getMonitor(),
                url,
                startRequestTime,
                status,
                connection.responseMessage
            )
            // Only 200 counts as success, so other 2xx codes also lead to notifyResponse with the
            // message and then HttpException.
            if (status != 200) {
                h.notifyResponse(
                    logId,
                    status,
                    null,
                    connection.responseMessage,
                    responseTime,
                    connection
                )
                throw HttpException(
                    status,
                    connection.responseMessage
                )
            }
            // Non-zero responseType copies the body as raw bytes in 1024-byte chunks, with no size
            // limit.
            if (responseType.toInt() != 0) {
                inputStream = connection.inputStream
                val encode = "gzip".equals(
                    connection.contentEncoding,
                    ignoreCase = true
                )
                if (encode) {
                    inputStream = GZIPInputStream(inputStream)
                }
                outputStream = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                var len: Int
                while (inputStream.read(buffer).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                }
                bodyBytes = outputStream.toByteArray()
                logger.debug(
                    11,
                    null,
                    "http responseBody byte length: {}",
                    bodyBytes.size
                )
            } else {
                // Bodies are read only under 10240 bytes. An unknown length reports -1 and is
                // read. A declared 20000-byte body is skipped, leaving bodyBytes empty while
                // notifyResponse still gets status 200.
                if (connection.contentLength < 10240) {
                    val responseStream = connection.inputStream
                    br =
                        if ("gzip".equals(
                                connection.contentEncoding,
                                ignoreCase = true
                            )
                        ) {
                            BufferedReader(
                                InputStreamReader(
                                    GZIPInputStream(
                                        responseStream
                                    )
                                )
                            )
                        } else {
                            BufferedReader(InputStreamReader(responseStream))
                        }
                    // available() only sizes the builder's initial capacity. It does not limit how
                    // much is read.
                    val sb = StringBuilder(
                        responseStream.available()
                    )
                    var output: String?
                    while (br.readLine().also { output = it } != null) {
                        sb.append(output).append("\n")
                    }
                    logger.debug(
                        11,
                        null,
                        "http responseBody: {}",
                        sb.toString()
                    )
                    // A body that is not a JSON object throws JSONException, which takes the
                    // failure path: status -1 is reported and the empty array is returned.
                    val json = JSONObject(sb.toString())
                    val setCookie = connection.getHeaderField("Set-Cookie")
                    // org.json removes the key when the value is null, so a response without
                    // Set-Cookie simply has no such key.
                    json.put("Set-Cookie", setCookie)
                    bodyBytes = json.toString().toByteArray(charset("UTF-8"))
                } else {
                    logger.warn(11, null, "contentLength large than max")
                }
            }
            // Success reports the body bytes with a null message. Errors report a message and null
            // bytes.
            h.notifyResponse(
                logId,
                status,
                bodyBytes,
                null,
                responseTime,
                connection
            )
        } catch (e: Throwable) {
            // Every failure, including the HttpException thrown above, is logged here once. The
            // inner finally closes the streams before any rethrow.
            try {
                logger.error(11, e, "Send request failed")
                // Rethrown at once so a non-200 status is not reported a second time with -1.
                if (e is HttpException) {
                    throw e
                }
                // Connection, read, parse and cast failures are all reported as status -1 with the
                // exception message.
                h.notifyResponse(
                    logId,
                    -1,
                    null,
                    e.message,
                    System.currentTimeMillis(),
                    connection
                )
                // Timeouts become RequestTimeoutException after being reported. Other failures
                // fall through to return bodyBytes.
                if (e is SocketTimeoutException) {
                    throw RequestTimeoutException()
                }
            } finally {
                CommonUtils.closeQuietly(wr)
                CommonUtils.closeQuietly(br)
                CommonUtils.closeQuietly(inputStream)
                CommonUtils.closeQuietly(outputStream)
            }
            // Usually the empty array. It holds data only if a failure came after bodyBytes was
            // filled, such as an exception from notifyResponse.
            return bodyBytes
        }
        // The success path closes the same streams as the failure path. Closing quietly tolerates
        // streams that were never opened.
        CommonUtils.closeQuietly(wr)
        CommonUtils.closeQuietly(br)
        CommonUtils.closeQuietly(inputStream)
        CommonUtils.closeQuietly(outputStream)
        return bodyBytes
    }

    /**
     * Each call returns a holder with a new SHA-256 digest. Every Android platform provides
     * SHA-256, so the wrapped exception is not expected in practice.
     */
    override fun create(): Any? {
        return try {
            DigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    /**
     * The factory argument is not used. Kind 14 yields a DelegateLoader over its kind 13 wrapper.
     * Any other kind yields a SimpleLoader and needs target to be a CrashGuard, or the cast
     * throws.
     */
    override fun build(factory: MultiLoaderFactory): Loader? {
        return when (kind) {
            14 -> {
                DelegateLoader(target as CrashGuard, 1)
            }
            else -> {
                SimpleLoader(target as CrashGuard)
            }
        }
    }

    /**
     * No URL is supplied, so the caller gets null.
     */
    override fun getVideoUrl(): String? {
        return null
    }

    /**
     * target must be a VideoAdHolder. Nothing is reported while its listener is null.
     */
    override fun reportVideoStart() {
        (target as VideoAdHolder).listener?.reportAdVideoPlayStart()
    }

    /**
     * Only play start and play finish are forwarded to the ad listener. Auto start, start errors,
     * pause, continue, playback errors and breaks are ignored.
     */
    override fun reportVideoAutoStart() {

    }

    override fun reportVideoStartError(i: Int, i1: Int) {

    }

    override fun reportVideoPause(l: Long) {

    }

    override fun reportVideoContinue(l: Long) {

    }

    override fun reportVideoError(l: Long, i: Int, i1: Int) {

    }

    override fun reportVideoBreak(l: Long) {

    }

    /**
     * Reports the end of play through the same optional listener as reportVideoStart.
     */
    override fun reportVideoFinish() {
        (target as VideoAdHolder).listener?.reportAdVideoPlayEnd()
    }

    /**
     * A null context is reported as unsupported without consulting the probe. The probe's result
     * must be a Boolean, or the cast throws.
     */
    override fun isSupported(context: Context?): Boolean {
        if (context == null) return false
        return (target as SupportProbe).check(context) as Boolean
    }

    /**
     * Same check as isSupported, so both answers always agree for the same context.
     */
    override fun isAvailable(context: Context?): Boolean {
        if (context == null) return false
        return (target as SupportProbe).check(context) as Boolean
    }

    /**
     * Passes the event body through unchanged for every i.
     */
    override fun h(i: Int, body: EventBody): EventBody {
        return body
    }


    /**
     * 获取配置信息或设备标识信息: AppId、did、iid、UUID、SSID
     */
    override fun snapshot(): JSONObject {
        // Kind 24 summarises configuration stored in prefs. Every other kind reports identifiers
        // from a DeviceIdentity target.
        return when (kind) {
            24 -> {
                val d = target as AppLogConfig
                val jsonObject = JSONObject()
                val config = JSONObject()
                // A failure partway leaves only the keys already put. Because config is attached
                // last, an early failure returns just the appId, or an empty object.
                try {
                    jsonObject.put("appId", d.appLog.appId)
                    val sessionInterval: Long = d.prefs.getLong("session_interval", 0) // 后台会话时长
                    // Intervals of 0 or less, including the absent default, show as "--". A stored
                    // 30000 shows as "30000ms".
                    config.put("后台会话时长", if ((sessionInterval > 0)) "${sessionInterval}ms" else "--")
                    val batchEventInterval: Long = d.prefs.getLong("batch_event_interval", 0) // 事件上报周期
                    config.put("事件上报周期", if ((batchEventInterval > 0)) "${batchEventInterval}ms" else "--")
                    val abTestFetchInterval: Long = d.prefs.getLong("abtest_fetch_interval", 0) // AB实验更新周期
                    config.put("AB实验更新周期", if ((abTestFetchInterval > 0)) "${abTestFetchInterval}ms" else "--")
                    val bavLogCollect = d.prefs.getBoolean("bav_log_collect", false) // 全埋点开关
                    config.put("全埋点开关", bavLogCollect)
                    val bavAbConfig = d.prefs.getBoolean("bav_ab_config", false) // AB实验开关
                    config.put("AB实验开关", bavAbConfig)
                    val realTimeEvents: String? = d.prefs.getString("real_time_events", "[]") // 实时埋点事件
                    config.put("实时埋点事件", realTimeEvents)
                    val forbidPhoneDetailInfo: Boolean = d.prefs.getBoolean("forbid_report_phone_detail_info", false) // 禁止采集手机详情
                    config.put("禁止采集手机详情", forbidPhoneDetailInfo)
                    val fetchInterval: Long = d.prefs.getLong("fetch_interval", 0) // 服务端配置更新周期
                    config.put("服务端配置更新周期", if ((fetchInterval > 0)) "${fetchInterval}ms" else "--")
                    val disableMonitor = d.prefs.getBoolean("applog_disable_monitor", false) // 禁止内部监控开关
                    config.put("禁止内部监控开关", disableMonitor)
                    val batchEventSize: Int = d.prefs.getInt("batch_event_size", -1) // 事件累计上报数量
                    // -1 is the absent default and shows as "--条". A stored 0 is kept and shows as
                    // "0条".
                    config.put("事件累计上报数量", (if ((batchEventSize >= 0)) batchEventSize.toString() else "--") + "条")
                    val sensitiveFields: String? = d.prefs.getString("sensitive_fields", "--") // 禁止采集的敏感字段
                    config.put("禁止采集的敏感字段", sensitiveFields)
                    config.put("服务端黑名单事件", d.blockedEvents)
                    jsonObject.put("config", config)
                } catch (t: Throwable) {

                }
                jsonObject
            }
            else -> {
                val jsonObject = JSONObject()
                val identity: DeviceIdentity = target as DeviceIdentity
                // Header fields that are missing become empty strings rather than nulls. Any
                // exception returns whatever was put before it.
                try {
                    jsonObject.put("appId", identity.appLog.appId)
                    jsonObject.put("did", identity.header.optString("device_id", ""))
                    jsonObject.put("bdDid", identity.header.optString("bd_did", ""))
                    jsonObject.put("ssid", identity.getSsid())
                    jsonObject.put("installId", identity.header.optString("install_id", ""))
                    jsonObject.put("uuid", identity.getUuid())
                    jsonObject.put("uuidType", identity.getUuidType())
                } catch (ignored: Throwable) {
                }
                jsonObject
            }
        }
    }

    /**
     * Nothing to release, so teardown does nothing.
     */
    override fun teardown() {
    }

    /**
     * Copies the InputStream given as data into file through a 65536-byte buffer borrowed from the
     * LruBytePool target. The result is true only when the whole copy and the close succeed. The
     * options are ignored and the input stream is left open.
     */
    override fun encode(data: Any?, file: File?, options: EncodeOptions?): Boolean {
        val `is` = data as InputStream
        val pool = target as LruBytePool
        val byteArray = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var os: OutputStream? = null
        try {
            // A null or unwritable file makes FileOutputStream throw. An IOException is only
            // logged at debug level and leads to false.
            os = FileOutputStream(file)
            var read: Int
            while (`is`.read(byteArray).also { read = it } != -1) {
                os.write(byteArray, 0, read)
            }
            // Closing inside the try lets a failed flush on close count as an encode failure. The
            // finally block's second close then does nothing harmful.
            os.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }
            // The buffer goes back to the pool on every path so it can be reused by later encodes.
            pool.put(byteArray)
        }
        return success
    }

    override fun toString(): String {
        return when (kind) {
            // Kinds 18 and 19 append the fragment held in target. The casts allow a null target,
            // which prints as null.
            18 -> {
                "${super.toString()}{fragment=${target as RequestFragment?}}"
            }
            19 -> {
                "${super.toString()}{fragment=${target as SupportRequestManagerFragment?}}"
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * A binder from the same process answers queryLocalInterface with the real implementation,
     * which is returned directly. Any other binder is wrapped in a DeviceIdManagerProxy, and a
     * null binder gives null.
     */
    override fun asInterface(binder: IBinder?): Any? {
        DeviceIdStub.marker
        return if (binder == null) null else {
            val iInterface: IInterface? =
                binder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager")
            return if (iInterface != null && iInterface is IDeviceIdManager) {
                iInterface
            } else DeviceIdManagerProxy(binder)
        }
    }

    /**
     * Kind 8 only: releases what the marked stream holds. rewindAndGet cannot be used after this.
     */
    override fun cleanup() {
        (target as BufferedMarkStream).release()
    }

    /**
     * Resets to the mark set in the kind 8 constructor and returns the same stream object, so
     * reads restart from its beginning.
     */
    override fun rewindAndGet(): Any {
        val stream: BufferedMarkStream = target as BufferedMarkStream
        stream.reset()
        return stream
    }


    // 获取OAID
    override fun getOaid(context: Context): OaidResult? {
        // Queries the content provider with the single selection argument "oaid" and takes the
        // "value" column of the first row. A null cursor gives null, and a closed cursor or
        // missing column gives a result with a null oaid. An empty cursor makes getString throw,
        // which is logged and gives null.
        val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
        val contentResolver: ContentResolver = context.contentResolver
        var cursor: Cursor? = null
        var idsBean: OaidResult? = null
        try {
            cursor = contentResolver.query(uri, null, null, arrayOf("oaid"), null)
            if (cursor != null) {
                val bean = OaidResult()
                bean.oaid = if (!cursor.isClosed) {
                    cursor.moveToFirst()
                    val pos = cursor.getColumnIndex("value")
                    if (pos >= 0) cursor.getString(pos) else null
                } else null
                idsBean = bean
            }
        } catch (t: Throwable) {
            try {
                val logger: Logger = LoggerImpl.get()
                (logger as LoggerImpl).error(1, t, "getOaid failed", *arrayOf<Any>())
            } finally {
                // The cursor is closed even when logging the error throws.
                CommonUtils.closeCursor(cursor)
            }
            return null
        }
        CommonUtils.closeCursor(cursor)
        return idsBean
    }

    /**
     * target must be an ApplicationExitInfo. sdkType selects which part of the exit record is
     * copied into bean. Values outside 0 to 5 return bean unchanged.
     */
    override fun l(sdkType: Int, bean: EventBody): EventBody {
        val info = target
        when (sdkType) {
            0 -> {
                info as ApplicationExitInfo
                val exitReason = info.getReason()
                var subReason = ""
                try {
                    // getSubReason is looked up through reflection. If the lookup or the call
                    // fails, subReason stays empty and no exit_sub_reason key is written.
                    val subReasonMethod = info.javaClass.getDeclaredMethod("getSubReason")
                    subReason = ExitInfoUtils.subReasonName(subReasonMethod.invoke(info) as Int)
                    bean.put("exit_sub_reason", subReason)
                    bean.putFilter("exit_sub_reason", subReason)
                } catch (ignored: Throwable) {
                }
                // With no sub reason the message ends in "SUB_REASON = ", followed by nothing.
                bean.put("message", "REASON = " + ExitInfoUtils.reasonName(exitReason) + "，SUB_REASON = " + subReason)
                bean.put("stack", ExitInfoUtils.stackOf(info))
                bean.put("event_type", "exit")
                bean.put("log_type", "process_exit")
                bean.put("pid", info.getPid())
                bean.put("process_name", info.getProcessName())
                bean.put("crash_time", info.getTimestamp())
                bean.put("exit_reason", ExitInfoUtils.reasonName(exitReason))
            }
            1 -> {
                info as ApplicationExitInfo
                bean.put("timestamp", info.getTimestamp())
                bean.put("user_exit", ExitInfoUtils.isUserExit(info.getReason()).toString())
            }
            2 -> {
                info as ApplicationExitInfo
                val pid = info.getPid()
                val timestamp = info.getTimestamp()
                val processName = info.getProcessName()
                var res = -1L
                var bufferedReader: BufferedReader? = null
                try {
                    // Scans the lifecycle log for this exit's timestamp and process for the first
                    // line starting with "<pid> afterNpthInitAsync". It parses that line's last
                    // space-separated token, so "1234 afterNpthInitAsync 5678" with pid 1234 gives
                    // 5678.
                    bufferedReader = BufferedReader(FileReader(LifecycleLog.fileFor(timestamp, processName)))
                    var line: String?
                    val prefix = "$pid afterNpthInitAsync"
                    while (bufferedReader.readLine().also { line = it } != null) {
                        if (line!!.startsWith(prefix)) {
                            val split = line!!.substring(line!!.lastIndexOf(" ") + 1)
                            res = split.toLong()
                            break
                        }
                    }
                } catch (t: Throwable) {
                } finally {
                    com.bumptech.glide.d.e(bufferedReader)
                }
                var startTime = info.getTimestamp()
                // A missing file, a missing line or an unparsable number leaves res at -1. The
                // exit timestamp is then used as the launch time and npth_init is marked "false".
                if (res < 0) {
                    bean.putFilter("npth_init", "false")
                    bean.put("launch_time", info.getTimestamp())
                } else {
                    bean.put("launch_time", res)
                    startTime = res
                }
                bean.put("app_start_time", startTime)
                try {
                    val traceInputStream: InputStream? = info.getTraceInputStream()
                    // Only whether a trace stream exists is recorded. The stream is neither read
                    // nor closed here.
                    if (traceInputStream != null) {
                        bean.putFilter("exit_info_trace", "true")
                    }
                } catch (ignored: Throwable) {
                }
            }
            3 -> {
                info as ApplicationExitInfo
                val eventTs: Long = info.getTimestamp()
                // The uuid is derived from the exit timestamp for the EXIT crash type.
                bean.put("crash_uuid", com.apm.insight.g.c(eventTs, CrashType.EXIT, false, false))
                try {
                    val custom = JSONObject()
                    custom.put("exit_pss", ExitInfoUtils.formatSize(info.getPss()))
                    custom.put("exit_rss", ExitInfoUtils.formatSize(info.getRss()))
                    custom.put("exit_status", info.getStatus().toString())
                    custom.put("exit_importance", info.getImportance())
                    custom.put("exit_reason", info.getReason())
                    custom.put("description", info.getDescription())
                    // A failure while building custom leaves bean without the custom key.
                    bean.put("custom", custom)
                } catch (ignored: Throwable) {
                }

            }
            4 -> {
                info as ApplicationExitInfo
                bean.putFilter("exit_reason", ExitInfoUtils.reasonName(info.getReason()))
                bean.putFilter("exit_status", info.getStatus().toString())
                bean.putFilter("exit_importance", info.getImportance().toString())
                bean.putFilter("exit_pss", ExitInfoUtils.formatSize(info.getPss()))
                bean.putFilter("exit_rss", ExitInfoUtils.formatSize(info.getRss()))
                // All five filters are written before commit, which runs only for this sdkType.
                bean.commit()
            }
            5 -> {
                info as ApplicationExitInfo
                val pid = info.getPid()
                val timestamp = info.getTimestamp()
                val processName = info.getProcessName()
                val activityTrack = JSONArray()
                val lastActivityTrace = JSONObject()
                var bufferedReader: BufferedReader? = null
                var state = 0
                try {
                    // Collects every lifecycle line of this pid into activity_track. Each onResume
                    // adds 1 to state and each onPause subtracts 1, so state > 0 means more
                    // resumes than pauses were logged.
                    bufferedReader = BufferedReader(
                        FileReader(
                            LifecycleLog.fileFor(
                                timestamp,
                                processName
                            )
                        )
                    )
                    var line: String?
                    val prefix = "$pid activityLifeCycle "
                    val prefixLength = prefix.length
                    while (bufferedReader.readLine().also { line = it } != null) {
                        if (line!!.startsWith(prefix)) {
                            val substring = line!!.substring(prefixLength)
                            activityTrack.put(substring)
                            if (substring.contains("onResume")) {
                                state++
                            } else if (substring.contains("onPause")) {
                                state--
                            }
                        }
                    }
                    // An existing custom_long object is reused so other entries in it are kept.
                    var custom = bean.json.optJSONObject("custom_long")
                    if (custom == null) {
                        custom = JSONObject()
                        bean.put("custom_long", custom)
                    }
                    try {
                        custom!!.put("activity_track", activityTrack)
                    } catch (e: JSONException) {
                    }
                    var findStart = false
                    var findResume = false
                    // Scans from the newest record back and stops once both the latest onCreate
                    // and the latest onResume are found. For [A onCreate, A onResume, B onCreate],
                    // B becomes last_create and A becomes last_resume.
                    for (j in activityTrack.length() - 1 downTo 0) {
                        val record = activityTrack.optString(j)
                        if (record.contains("onCreate") && !findStart) {
                            val split = record.split(" ").dropLastWhile { it.isEmpty() }
                            val activity = JSONObject()
                            // The name is the fourth space-separated token after the prefix. A
                            // shorter record throws into the catch, so activity_trace is not
                            // written, although activity_track already is.
                            activity.put("name", split[3])
                            lastActivityTrace.put("last_create_activity", activity)
                            findStart = true
                        } else if (record.contains("onResume") && !findResume) {
                            val split = record.split(" ").dropLastWhile { it.isEmpty() }
                            val activity = JSONObject()
                            activity.put("name", split[3])
                            lastActivityTrace.put("last_resume_activity", activity)
                            findResume = true
                        }
                        if (findStart && findResume) {
                            break
                        }
                    }
                    bean.put("activity_trace", lastActivityTrace)
                } catch (t: Throwable) {
                } finally {
                    com.bumptech.glide.d.e(bufferedReader)
                }
                val importance = info.getImportance()
                // The process counts as foreground when state is positive or importance is at most
                // 200 (IMPORTANCE_VISIBLE in RunningAppProcessInfo). For example, importance 400
                // with state 0 gives is_background true.
                bean.put("is_background", !((state > 0) || (importance <= 200)))
                try {
                    val stack = ExitInfoUtils.stackOf(info)
                    bean.put("crash_md5", CommonUtils.md5(stack))
                } catch (ignored: Throwable) {
                }
                // logcat is attached only when the exit reason is not a user exit.
                if (!ExitInfoUtils.isUserExit(info.getReason())) {
                    val logcat = com.bumptech.glide.f.k(500L, com.apm.insight.g.g())
                    bean.put("logcat", logcat)
                }
            }
        }
        return bean
    }

    // 获取OAID
    override fun queryOaid(context: Context): OaidResult? {
        val uri = Uri.parse("content://com.meizu.flyme.openidsdk/")
        val contentResolver: ContentResolver = context.contentResolver
        var cursor: Cursor? = null
        var idsBean: OaidResult? = null
        try {
            cursor = contentResolver.query(uri, null, null, arrayOf("oaid"), null)
            if (cursor != null) {
                val bean = OaidResult()
                bean.oaid = if (!cursor.isClosed) {
                    cursor.moveToFirst()
                    val pos = cursor.getColumnIndex("value")
                    if (pos >= 0) cursor.getString(pos) else null
                } else null
                idsBean = bean
            }
        } catch (t: Throwable) {
            try {
                t.printStackTrace()
            } finally {
                cursor?.close()
            }
            return null
        }
        cursor?.close()
        return idsBean
    }

    /**
     * The argument must be a DeviceIdManagerProxy, despite its parameter type, and target must be
     * a DeviceIdProvider. A null argument gives null.
     */
    @Throws(RemoteException::class)
    override fun queryId(o: Any?): Any? {
        val iDeviceId = o as IDeviceIdManager?
        return if (iDeviceId == null) null else {
            val packageName: String = (target as DeviceIdProvider).context.getPackageName()
            val proxy = (iDeviceId as DeviceIdManagerProxy)
            // Sends the interface token and this app's package name with transaction code 2.
            // readException rethrows any exception reported by the remote side, and otherwise the
            // reply string is returned.
            val obtain = Parcel.obtain()
            val obtain2 = Parcel.obtain()
            return try {
                obtain.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager")
                obtain.writeString(packageName)
                if (!proxy.remote.transact(2, obtain, obtain2, 0)) {
                    DeviceIdStub.marker
                }
                obtain2.readException()
                obtain2.readString()
            } finally {
                obtain2.recycle()
                obtain.recycle()
            }
        }
    }

    /**
     * Ignores kind and target and delegates the check to CommonUtils.
     */
    override fun isDeviceSupported(context: Context?): Boolean {
        return CommonUtils.isSupported(context)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: CrashGuard? = null

        @JvmField
        var monitorConfig: FrameMonitor? = null


        // 检测规则
        @JvmStatic
        fun loadRules(): ArrayList<ProtectRule> {
            // Builds rules from the "protector_module"/"metas" array of the cached settings for
            // the monitor's app id. A missing cache entry or failed lookup gives an empty list.
            val rules = ArrayList<ProtectRule>()
            SettingsInit.version
            val array: JSONArray? = try {
                val settingData = (SettingsStore.cache.get(AppIds.aidOf(com.apm.insight.f.b)) as SettingsStore).config
                if (settingData != null) com.bumptech.glide.e.i(settingData, "protector_module", "metas") else null
            } catch (ignored: Throwable) {
                null
            }
            try {
                if (array != null) {
                    // A non-object entry makes optJSONObject return null and optString throw. The
                    // loop then stops and the rules read so far are returned.
                    for (i in 0 until array.length()) {
                        val meta = array.optJSONObject(i)
                        val rule = ProtectRule()
                        val rClassName = meta.optString("clazzName")
                        // "-" stands for no class name and becomes an empty string. The method
                        // name gets the same mapping at the next step.
                        rule.className = if ("-" == rClassName) "" else rClassName
                        rule.ruleId = meta.optString("rule_id")
                        rule.throwableClassName = meta.optString("throwableClassName")
                        val rMethodName = meta.optString("methodName")
                        rule.methodName = if ("-" == rMethodName) "" else rMethodName
                        rule.threadName = meta.optString("threadName")
                        rule.processName = meta.optString("processName")
                        rule.detailMessage = meta.optString("detailMessage")
                        rules.add(rule)
                    }
                }
            } catch (ignored: Throwable) {
            }
            return rules
        }

        /* 获取指定从App启动到当前的CPU的Time */
        @JvmStatic
        fun frameInfo(startTime: Long): JSONObject? {
            // Returns null until a monitor has been created. wallTime is startTime minus the
            // monitor's start time.
            val monitor = monitorConfig ?: return null
            val fpsInfo = FrameInfo()
            fpsInfo.info = monitor.info
            fpsInfo.wallTime = startTime - monitor.startTime
            val tid = monitor.tid
            val timely: Long = if (tid >= 0) {
                try {
                    // CPU time is ticks times milliseconds per tick: 50 ticks at 10 ms gives 500,
                    // and with startCpuTime 200 the cpuTime is 300. A negative tid or a failed
                    // native call uses 0, giving -startCpuTime.
                    val ticks = NativeImpl.m(tid)
                    ClockTicks.millisPerTick() * ticks
                } catch (ignored: Throwable) {
                    0L
                }
            } else {
                0L
            }
            fpsInfo.cpuTime = timely - monitor.startCpuTime
            fpsInfo.type = monitor.type
            return fpsInfo.toJson()
        }

        @JvmStatic
        fun getInstance(context: Context): CrashGuard {
            // Double-checked locking means only the first caller's context builds the singleton.
            // Contexts passed later are ignored.
            if (instance == null) {
                synchronized(CrashGuard::class.java) {
                    if (instance == null) {
                        instance = CrashGuard(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * Builds a crash_defend event from the matched rule, the throwable and the thread,
         * attaches the runtime header and queues it for upload. The monitor is then tagged so
         * later reports show that a defended crash happened.
         */
        @JvmStatic
        fun reportDefend(e: Throwable, thread: Thread, rule: ProtectRule, crashMd5: String?, crashUuid: String?) {
            Protector.configKeys
            val assembler = CrashAssembler.getInstance()
            val type = CrashType.PORTRAIT
            val data: EventBody = assembler.assemble(type, HttpHelper(1, rule, e, thread))
            com.apm.insight.g.a
            val header = Header.a()
            header.j()
            header.k()
            header.h()
            Header.addRuntimeHeader(header.a)
            Header.f(header)
            CommonUtils.fillHeader(data, header, type)
            val events = JSONObject()
            // If a put fails before data is added to events, events stays empty and no upload task
            // is posted.
            try {
                data.put("event_type", "crash_defend")
                data.put("crash_md5", crashMd5)
                data.put("crash_uuid", crashUuid)
                com.bumptech.glide.d.d(com.apm.insight.g.a, data.json)
                events.put("data", data.json)
                events.put("header", header.a)
            } catch (ignored: Throwable) {
            }
            Uploader.getInstance()
            if (events.length() != 0) {
                TaskQueue.getInstance().post(UploadTask(events, 1))
            }
            val monitor: MonitorCrash? = com.apm.insight.f.b
            if (monitor != null) {
                // The tag is added only when a monitor is available, whether or not an upload was
                // queued.
                monitor.addTags("crash_after_portrait", "true")
            }
        }

        @JvmStatic
        fun frameHistory(): JSONArray? {
            // Returns null without a monitor. Null buffer entries are skipped, and ids count the
            // non-null entries from 1.
            val monitor = monitorConfig ?: return null
            val array = JSONArray()
            try {
                var i = 0
                for (strategy in monitor.buffer.toList()) {
                    if (strategy == null) {
                        continue
                    }
                    i++
                    array.put((strategy as FrameInfo).toJson().put("id", i))
                }
            } catch (ignored: Throwable) {
            }
            return array
        }

        // 解析 base64 图片 data URL
        @JvmStatic
        fun decodeDataUrl(dataStr: String): ByteArrayInputStream {
            // For "data:image/png;base64,<payload>" the part before the first comma ends with
            // ";base64", so only the payload is decoded. Malformed URLs, and invalid Base64 in
            // Base64.decode, throw IllegalArgumentException.
            require(dataStr.startsWith("data:image")) { "Not a valid image data URL." }
            var commaIndex = dataStr.indexOf(',')
            require(commaIndex != -1) { "Missing comma in data URL." }
            require(dataStr.substring(0, commaIndex).endsWith(";base64")) { "Not a base64 image data URL." }
            val imageDataBytes = Base64.decode(dataStr.substring(commaIndex + 1), Base64.DEFAULT)
            return ByteArrayInputStream(imageDataBytes)
        }

        @JvmStatic
        fun checkSafeMode() {
            // Does nothing until getInstance has built the singleton.
            val guard = instance ?: return
            val defend = guard.target as SafeModeRecord? ?: return
            val firstRecord: File = defend.recordFile()
            try {
                // The record text is parsed with Integer.decode, which also accepts hex such as
                // "0x2". A count of 2 or more calls NativeImpl.f(false), and "1" calls
                // NativeImpl.f(true).
                val recordStr = com.bumptech.glide.c_2.G(firstRecord.absolutePath)
                val lastSafeMode = Integer.decode(
                    recordStr
                )
                // The loaded count is kept so increaseCrashCount can write the next value.
                defend.crashCount = lastSafeMode
                if (lastSafeMode >= 2) NativeImpl.f(false)
                else NativeImpl.f(true)
            } catch (ignored: IOException) {
                // An IOException while reading, such as a missing record file, calls
                // NativeImpl.f(true).
                NativeImpl.f(true)
            } catch (e: Throwable) {
                // Any other failure, such as a non-numeric record, passes the file to c_2.v and
                // does not call NativeImpl.f.
                com.bumptech.glide.c_2.v(firstRecord)
            }
        }

        @JvmStatic
        fun increaseCrashCount() {
            val guard = instance ?: return
            val defend = guard.target as SafeModeRecord? ?: return
            // The file is written only when NativeImpl.c is true. It gets the in-memory count plus
            // one, so with a loaded count of 1 it holds "2" and the next checkSafeMode calls
            // NativeImpl.f(false).
            if (NativeImpl.c) {
                try {
                    val firstRecord: File = defend.recordFile()
                    // crashCount itself is not incremented, so repeated calls in one process all
                    // write the same value.
                    com.bumptech.glide.c_2.t((defend.crashCount + 1).toString(), firstRecord, false)
                } catch (t: Throwable) {
                    NpthLog.error("NPTH_CATCH", t)
                }
            }
            // The mark time and flag are set whether or not the file write happened.
            defend.markTime = SystemClock.uptimeMillis()
            defend.marked = true
        }
    }
}
