/*
 * Gives one class several unrelated roles, chosen by the constructor and recorded in type, and
 * reads its four untyped fields differently in each role. Depending on the role, it binds an
 * Android service from a worker thread and waits on a CountDownLatch for the result. Other roles
 * keep per-CrashType lists of AttachUserData, lazily create and cache one crash handler per
 * CrashType, create objects for Gson without running their constructors, or inflate and fill an ad
 * feed layout. Every method casts the fields to what its role's constructor stored, so it is only
 * usable on an instance built for that role. The companion lazily creates a shared instance of the
 * crash-handler role.
 */
package app.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.callback.ViewCallback
import app.config2.AppEngine
import app.config2.ConfigFetcher
import app.crash.ActivityLog
import app.crash.CrashFilter
import app.crash.CrashHandler
import app.crash.CrashReporter
import app.crash.CrashTypeInterceptor
import app.listener.ClickAction
import app.logging.Logger
import app.monitor.ExceptionReporter
import app.report.CrashReportBuilder
import app.system.SystemInfo
import app.ui.ViewHelper
import com.allen.library.shape.ShapeButton
import com.apm.insight.AttachUserData
import com.apm.insight.CrashType
import com.apm.insight.entity.Header
import com.google.gson.internal.t_2
import com.ralterix.android.ad.repository.model.FeedBean
import com.ralterix.peoplefilm.R
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.lang.reflect.Type
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import org.json.JSONArray

class AppBridge : com.google.gson.internal.m_2<Any?> {

    // Role of this instance; tells which constructor filled the fields below
    @JvmField
    val type: Int

    /**
     * Holds, by role, an attach-data map, the CrashType-to-handler cache, a one-count latch, the
     * Gson allocator, the engine's appLog or the ad button.
     */
    @JvmField
    var registry: Any? = null

    /**
     * Holds, by role, a second attach-data map, the ActivityLog, the service Intent, a main-looper
     * Handler, the raw class to instantiate or the ad-network logo view.
     */
    @JvmField
    var channel: Any? = null

    /**
     * Holds, by role, a third attach-data map, the CrashReporter, the CrashTask or ConfigFetcher,
     * the appLog callback, the generic type used in error messages or the ad content view.
     */
    @JvmField
    var callback: Any? = null

    /**
     * Holds, by role, the Android Context, the AppEngine, the Gson constructor helper or the ad
     * owner view.
     */
    @JvmField
    var context: Any? = null

    /**
     * Every type except 6 gets three empty attach-data maps and a null context. Type 6 leaves all
     * four fields null until inflateView assigns them.
     */
    constructor(type: Int) {
        this.type = type
        if (type != 6) {
            registry = HashMap<CrashType, MutableList<AttachUserData>>()
            channel = HashMap<CrashType, MutableList<AttachUserData>>()
            callback = HashMap<CrashType, MutableList<AttachUserData>>()
            context = null
        }
    }

    /**
     * In the crash-handler role (type 2), registry starts empty and is filled by getHandler. If
     * creating ActivityLog or CrashReporter throws, the error is reported and channel and callback
     * stay null.
     */
    constructor(context: Context) {
        type = 2
        registry = HashMap<CrashType, CrashHandler>()
        this.context = context
        try {
            channel = ActivityLog.getInstance()
            callback = CrashReporter()
        } catch (t: Throwable) {
            ExceptionReporter.report("NPTH_CATCH", t)
        }
    }

    /**
     * In the config-fetch role (type 4), the one-count latch lets fetchFromService block until the
     * count reaches zero.
     */
    constructor(context: Context, intent: Intent, fetcher: ConfigFetcher) {
        type = 4
        this.context = context
        channel = intent
        callback = fetcher
        registry = CountDownLatch(1)
    }

    constructor(engine: AppEngine) {
        type = 3
        context = engine
        registry = engine.appLog
        channel = Handler(Looper.getMainLooper())
        val appLog = (context as AppEngine).appLog
        callback = appLog.callback
    }

    /**
     * In the service-task role (type 0), the layout matches type 4, but callback is a CrashTask
     * instead of a ConfigFetcher.
     */
    constructor(context: Context, intent: Intent, task: CrashTask) {
        type = 0
        this.context = context
        channel = intent
        callback = task
        registry = CountDownLatch(1)
    }

    /**
     * In the Gson role (type 5), the first allocation strategy that can be set up is used. Each
     * failure falls through to the next one, and t_2() is the last fallback, which needs no
     * reflection.
     */
    constructor(constructorConstructor: com.google.gson.internal.e, rawType: Class<*>, genericType: Type) {
        type = 5
        context = constructorConstructor
        channel = rawType
        callback = genericType
        var allocator: SystemInfo
        try {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafeField = unsafeClass.getDeclaredField("theUnsafe")
            unsafeField.isAccessible = true
            // theUnsafe is a static field, so it is read with a null receiver.
            val unsafe = unsafeField.get(null)
            val allocateInstance = unsafeClass.getMethod("allocateInstance", Class::class.java)
            allocator = com.google.gson.internal.q_2(unsafe, allocateInstance)
        } catch (unsafeError: Exception) {
            try {
                val getConstructorId = ObjectStreamClass::class.java
                    .getDeclaredMethod("getConstructorId", Class::class.java)
                getConstructorId.isAccessible = true
                // getConstructorId is static, so it is invoked with a null receiver, and the id it
                // returns for Object is stored with the newInstance method.
                val constructorId = getConstructorId.invoke(null, Any::class.java) as Int
                val newInstance = ObjectStreamClass::class.java
                    .getDeclaredMethod("newInstance", Class::class.java, Int::class.javaPrimitiveType)
                newInstance.isAccessible = true
                allocator = com.google.gson.internal.r_2(constructorId, newInstance)
            } catch (streamClassError: Exception) {
                try {
                    val newInstance = ObjectInputStream::class.java
                        .getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
                    newInstance.isAccessible = true
                    allocator = com.google.gson.internal.s_2(newInstance)
                } catch (inputStreamError: Exception) {
                    allocator = t_2()
                }
            }
        }
        registry = allocator
    }

    /**
     * Returns the service-derived result or null. On the main thread both branches return null
     * without binding, because await would block the UI thread. Any type other than 0 takes the
     * second branch, whose casts match only the type 4 constructor.
     */
    fun fetchFromService(): Any? {

        var hasResult = false
        var result: Any? = null

        when (type) {

            0 -> {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return null
                }
                var myServiceConnection: ServiceConnector? = null
                try {
                    val connection = ServiceConnector(registry as CountDownLatch, callback as CrashTask, 0)
                    (context as Context).bindService(channel as Intent, connection, Context.BIND_AUTO_CREATE)
                    (registry as CountDownLatch).await()
                    // Only a connection that got through the wait is released afterwards
                    myServiceConnection = connection
                    // The task runs on whatever the connector recorded as result once the latch
                    // was released. A throw here is printed, and null is returned.
                    result = (callback as CrashTask).execute(connection.result)
                } catch (t: Throwable) {
                    t.printStackTrace()
                } finally {
                    if (null != myServiceConnection) {
                        try {
                            (context as Context).unbindService(myServiceConnection)
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }
                return result
            }

            // Block Fetch
            else -> {

                // 如果在UI线程执行阻塞回调，则不允许IPC
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    (Logger.get() as Logger).log(1, null, "can't run in ui thread")
                } else {

                    var connection: ServiceConnector? = null
                    try {
                        val serviceConnection = ServiceConnector(registry as CountDownLatch, callback as ConfigFetcher, 1)
                        (context as Context).bindService(channel as Intent, serviceConnection, Context.BIND_AUTO_CREATE)
                        (registry as CountDownLatch).await()
                        // Only a connection that got through the wait is released afterwards
                        connection = serviceConnection
                        // hasResult is set only after fetch returns normally, so a failed fetch
                        // yields null.
                        result = (callback as ConfigFetcher).fetch(serviceConnection.result)
                        hasResult = true
                    } catch (t: Throwable) {
                        (Logger.get() as Logger).e(1, t, "blockFetchResult failed")
                    } finally {
                        unbindQuietly(connection)
                    }
                    return if (hasResult) result else null
                }
            }
        }
        return null
    }

    /**
     * A null type gives null. Otherwise the handler for that type builds a fresh report with no
     * input data, the given filter and the flag true. If no handler exists for the type, the
     * result is null.
     */
    fun handleCrash(type: CrashType?, filter: CrashFilter?): CrashReportBuilder? {
        if (type == null) return null
        val handler = getHandler(type)
        return handler?.handle(null, filter, true)
    }

    /**
     * Unlike handleCrash, this passes the existing report, no filter and the flag false. When the
     * type is null or has no handler, the input comes back unchanged.
     */
    fun processResult(type: CrashType?, data: CrashReportBuilder?): CrashReportBuilder? {
        if (type == null) return data
        val handler = getHandler(type)
        if (handler != null) {
            return handler.handle(data, null, false)
        }
        return data
    }

    /**
     * Looks up or creates the list for defaultType in registry, so the first call for a type
     * creates the list. The same data added twice is stored twice.
     */
    fun addAttachData(data: AttachUserData?, defaultType: CrashType) {
        @Suppress("UNCHECKED_CAST")
        val attachData = registry as MutableMap<CrashType?, MutableList<AttachUserData?>?>
        var dataList: MutableList<AttachUserData?>?
        if (attachData[defaultType].also { dataList = it } == null) {
            dataList = ArrayList()
            attachData[defaultType] = dataList
        }
        dataList!!.add(data)
    }

    /**
     * Only the first equal entry is removed. An absent list or entry is a no-op.
     */
    fun removeAttachData(data: AttachUserData?, defaultType: CrashType) {
        @Suppress("UNCHECKED_CAST")
        val attachData = registry as MutableMap<CrashType?, MutableList<AttachUserData?>?>
        val dataList = attachData[defaultType]
        dataList?.remove(data)
    }

    /**
     * Same get-or-create as addAttachData, but on the channel map.
     */
    fun addAttachDataToChannel(data: AttachUserData?, defaultType: CrashType) {
        @Suppress("UNCHECKED_CAST")
        val attachData = channel as MutableMap<CrashType?, MutableList<AttachUserData?>?>
        var dataList: MutableList<AttachUserData?>?
        if (attachData[defaultType].also { dataList = it } == null) {
            dataList = ArrayList()
            attachData[defaultType] = dataList
        }
        dataList!!.add(data)
    }

    fun removeAttachDataFromChannel(data: AttachUserData?, defaultType: CrashType) {
        @Suppress("UNCHECKED_CAST")
        val attachData = channel as MutableMap<CrashType?, MutableList<AttachUserData?>?>
        val dataList = attachData[defaultType]
        dataList?.remove(data)
    }

    @Suppress("UNCHECKED_CAST")
    fun getHandler(type: CrashType): CrashHandler? {
        return (registry as MutableMap<CrashType?, CrashHandler?>)[type] ?: when (type) {
            CrashType.JAVA -> CrashTypeInterceptor(context as Context, channel as ActivityLog, callback as CrashReporter, 7)
            CrashType.LAUNCH -> CrashTypeInterceptor(context as Context, channel as ActivityLog, callback as CrashReporter, 8)
            CrashType.NATIVE -> CrashTypeInterceptor(context as Context, channel as ActivityLog, callback as CrashReporter, 9)
            CrashType.ANR -> CrashTypeInterceptor(context as Context, channel as ActivityLog, callback as CrashReporter, 0)
            CrashType.DART -> CrashTypeInterceptor(context as Context, channel as ActivityLog, callback as CrashReporter, 4)
            CrashType.CUSTOM_JAVA -> CrashTypeInterceptor(context as Context, channel as ActivityLog, callback as CrashReporter, 3)
            CrashType.BLOCK -> CrashTypeInterceptor(context as Context, channel as ActivityLog, callback as CrashReporter, 1)
            CrashType.ENSURE -> CrashTypeInterceptor(context as Context, channel as ActivityLog, callback as CrashReporter, 5)
            CrashType.EXIT -> CrashTypeInterceptor(context as Context, channel as ActivityLog, callback as CrashReporter, 6)
            CrashType.PORTRAIT -> CrashTypeInterceptor(context as Context, channel as ActivityLog, callback as CrashReporter, 2)
            else -> null
        }?.also {
            (registry as MutableMap<CrashType?, CrashHandler?>)[type] = it
        }
    }

    fun buildReport(fileEntity: JSONArray, collect: LinkedList<*>): CrashReportBuilder? {
        // An empty collection gives no report at all.
        if (collect.isEmpty()) {
            return null
        }
        val reportBuilder = CrashReportBuilder()
        val array = JSONArray()
        val iterator: Iterator<*> = collect.iterator()
        while (iterator.hasNext()) {
            // Every element must be a CrashReportBuilder. Its json goes into the data array in
            // iteration order, and the raw fileEntity goes under all_data.
            val data = iterator.next() as CrashReportBuilder
            array.put(data.json)
        }
        reportBuilder.putArray("data", array)
        reportBuilder.putArray("all_data", fileEntity)

        val header = Header.a()
        Header.addRuntimeHeader(header.a)
        header.h()
        header.j()
        header.k()
        Header.f(header)
        reportBuilder.setHeader(header)
        return reportBuilder
    }

    /**
     * ALL fans out to six lists. For example, one AttachUserData passed with ALL ends up in the
     * LAUNCH, JAVA, CUSTOM_JAVA, NATIVE, ANR and DART lists, with DART added through the shared
     * final call.
     */
    fun attachData(reportData: AttachUserData, type: CrashType) {
        var ty = type
        if (type == CrashType.ALL) {
            addAttachData(reportData, CrashType.LAUNCH)
            addAttachData(reportData, CrashType.JAVA)
            addAttachData(reportData, CrashType.CUSTOM_JAVA)
            addAttachData(reportData, CrashType.NATIVE)
            addAttachData(reportData, CrashType.ANR)
            ty = CrashType.DART
        }
        addAttachData(reportData, ty)
    }

    /**
     * A null connection is skipped. An unbind failure is logged, not thrown.
     */
    fun unbindQuietly(connection: ServiceConnector?) {
        if (null != connection) {
            try {
                (context as Context).unbindService(connection)
            } catch (t: Throwable) {
                (Logger.get() as Logger).e(1, t, "Release connection failed")
            }
        }
    }

    /**
     * Expects inflateView to have run first, so that the four fields hold views. Any of them may
     * be null when the layout lacks that id, and then that part is skipped.
     */
    fun bindData(context: Activity, data: FeedBean) {
        val ownerView = this.context as TextView?
        if (ownerView != null) {
            ViewHelper.bindText(ownerView, data.title)
        }
        val contentView = callback as TextView?
        if (contentView != null) {
            ViewHelper.bindText(contentView, data.intro)
        }
        val button = registry as ShapeButton?
        if (button != null) {
            ViewHelper.bindText(button, data.buttonText)
            val color = ViewHelper.parseColor(data.buttonTextColor)
            // When parseColor gives null, the button keeps its current text color.
            if (color != null) {
                button.setTextColor(color)
            }
            ViewHelper.attachCallback(button, ViewCallback(data, 2))
            button.setOnClickListener(ClickAction(4, data, context))
        }
        // Logo of the ad network that served this feed
        val iconRes = when (data.adPlatform) {
            "1" -> R.drawable.ic_adn_csj
            "3" -> R.drawable.ic_adn_gdt
            "5" -> R.drawable.ic_adn_baidu
            "7" -> R.drawable.ic_adn_ks
            else -> -1
        }
        // Only platforms 1, 3, 5 and 7 show a logo. Any other value hides the logo view.
        if (iconRes != -1) {
            (channel as TextView?)?.visibility = View.VISIBLE
            (channel as TextView?)?.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        } else {
            (channel as TextView?)?.visibility = View.GONE
        }
    }

    /**
     * Inflates with no parent, then stores the four views in the shared fields that bindData
     * reads.
     */
    fun inflateView(inflater: LayoutInflater, layoutRes: Int): View {
        val view = inflater.inflate(layoutRes, null)
        registry = view.findViewById<ShapeButton>(R.id.button_link)
        channel = view.findViewById<TextView>(R.id.adn_logo)
        callback = view.findViewById<TextView>(R.id.text_ad_content)
        context = view.findViewById<TextView>(R.id.text_ad_owner)
        return view
    }

    /**
     * Creates an instance of the raw class in channel through the allocator chosen in the
     * constructor. Any failure is rethrown as a RuntimeException that names the generic type.
     */
    override fun f(): Any? {
        return try {
            (registry as SystemInfo).newInstance(channel as Class<*>)
        } catch (e: Exception) {
            throw RuntimeException("Unable to invoke no-args constructor for $callback. Registering an InstanceCreator with Gson for this type may fix this problem.", e)
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: AppBridge? = null

        /**
         * Creates the crash-handler instance on first use from the application context. It throws
         * IllegalArgumentException while that context is still null.
         */
        @JvmStatic
        fun getInstance(): AppBridge? {
            if (instance == null) {
                val application: Context = com.apm.insight.g.a ?: throw IllegalArgumentException("NpthBus not init")
                instance = AppBridge(application)
            }
            return instance
        }
    }
}
