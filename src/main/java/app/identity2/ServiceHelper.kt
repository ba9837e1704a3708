/*
 * One class plays many unrelated roles, chosen by kind when it is built, and keeps each role's
 * state in the two untyped fields first and second. Each method casts those fields to the types
 * its role expects, so a method only works on an instance built for its role. The roles are: a
 * weak-reference identity map behind a lock; a grouped linked map that evicts from its tail; a
 * registry of decoder buckets; helpers for image streams and data loads; a chain of permission
 * tasks; a client that asks a device identity service for an id over a binder; event persistence
 * with observer callbacks; and a small path log table in SQLite. The singleton from getInstance
 * opens its database the first time hasPath is called and keeps a second helper for the table
 * name.
 */
package app.identity2

import a3.ConfigInfoProvider
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Build
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ca.Koin
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.d
import com.bumptech.glide.load.data.o_2
import com.bytedance.applog.ILogger
import com.bytedance.applog.InitConfig
import com.google.gson.internal.ObjectConstructor
import request.EngineRef
import f2.DecoderEntry
import app.config2.AppLogCore
import app.config2.AppLogUtils
import app.config2.BaseEvent
import app.config2.Counter
import app.config2.CustomEncryptor
import app.config2.CustomEvent
import app.config2.DbOpenHelper
import app.config2.Engine
import app.config2.EventContext
import app.config2.EventCountMetric
import app.config2.InternalEvent
import app.config2.LaunchEvent
import app.config2.PageEvent
import h3.IdProvider
import h7.PermissionSets
import i7.ChainTask
import i7.PermissionBuilder
import j3.Host
import k2.ExceptionCatchingStream
import org.json.JSONObject
import app.event.ServiceTask
import q.DbHelper
import q1.HeaderParser
import q1.OrientationReader
import r.CachedCheck
import r2.PackageUtils
import app.support.IdResult
import app.support.ServiceCall
import app.support.ServiceConnector
import s1.SourceGenerator
import s9.IdentityScope
import t1.ArrayPool
import t1.BitmapPool
import t1.LinkedEntry
import t1.LruArrayPool
import t1.Poolable
import t2.Monitor
import u0.PathRecord
import v.OpenIdProxy
import v.OpenIdService
import v.OpenIdStub
import w1.LoadData
import app.device.BufferedStream
import app.device.DecodeCallbacks
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

/**
 * Multi-purpose holder whose behaviour depends on [kind]; [first] and [second]
 * hold the state used by the selected role.
 */
class ServiceHelper : ServiceCall, OrientationReader, d<Any?>, DecodeCallbacks, ConfigInfoProvider, IdProvider,
    ObjectConstructor<Any?>, IdentityScope<Any?, Any?> {

    /**
     * Picks the role. The constructors set it, toJson and toString branch on it, and every other
     * method relies on the caller having built the right kind.
     */
    @JvmField
    val kind: Int

    /**
     * Role state, cast per method: for example the list head, bucket order, weak map, Context,
     * config, Engine, chain head or child helper.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second slot of role state, cast per method: for example the key map, lock, table name,
     * database, array pool, SourceGenerator or chain tail.
     */
    @JvmField
    var second: Any? = null

    /**
     * Kinds 7, 11 and 20 get empty containers. Every other kind falls into the last branch, which
     * makes this the table-name helper used by containsPath, insertRecord and insertIfAbsent.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 7) {
            // grouped linked map: head entry and key -> entry map
            first = LinkedEntry(null)
            second = HashMap<Any?, Any?>()
        } else if (kind == 11) {
            // bucket order and bucket -> entries map
            first = ArrayList<Any?>()
            second = HashMap<Any?, Any?>()
        } else if (kind == 20) {
            // weak identity scope guarded by a lock
            first = HashMap<Any?, Any?>()
            second = ReentrantLock()
        } else {
            // id column and table name of the duplicate log table
            first = "_id"
            second = "duplicatelog"
        }
    }

    /**
     * Sets only kind and leaves both fields null. getInstance uses this form, so the database is
     * opened lazily by hasPath.
     */
    constructor(kind: Int, variant: Int) {
        this.kind = kind
    }

    /**
     * The arguments come in the order second, then first; this is not the same order as the
     * (first, second, kind) constructor below.
     */
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Permission role. second stays null here, so permissions() reads the target SDK from this
     * activity.
     */
    constructor(activity: FragmentActivity) {
        kind = 18
        first = activity
    }

    /**
     * Holds the Koin instance in first and an empty concurrent map in second; no method shown here
     * reads either.
     */
    constructor(_koin: Koin) {
        kind = 21
        first = _koin
        second = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Holds the host in first and a Counter built with (5, 0) in second; no method shown here uses
     * them.
     */
    constructor(host: Host) {
        kind = 16
        second = Counter(5, 0)
        first = host
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Reads the image header from the file descriptor in first. The FileInputStream is wrapped in
     * a BufferedStream whose buffers come from the pool in second, so release() in finally hands
     * those buffers back even when parsing throws.
     */
    @Throws(IOException::class)
    fun getType(parser: HeaderParser): ImageHeaderParser.ImageType {
        var stream: BufferedStream? = null
        try {
            stream = BufferedStream(FileInputStream((first as o_2).f().fileDescriptor), second as ArrayPool)
            return parser.getType(stream)
        } finally {
            stream?.release()
            (first as o_2).f()
        }
    }

    /**
     * second may be null. With no pool a new array of the exact size is made; otherwise the array
     * comes from the LRU pool, which may reuse a recycled buffer.
     */
    fun obtainBytes(size: Int): ByteArray {
        val pool = second
        if ((pool as ArrayPool?) == null) {
            return ByteArray(size)
        }
        return (pool as LruArrayPool).get(size, ByteArray::class.java) as ByteArray
    }

    /**
     * Splits the requested permissions into normal ones and special ones, using the fixed special
     * set. LinkedHashSet keeps the request order and drops duplicates, so asking for the same
     * permission twice yields one entry.
     */
    fun permissions(vararg permissions: String): PermissionBuilder {
        val list = listOf(*permissions)
        val normalPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()
        val sdkInt = Build.VERSION.SDK_INT
        // Works with an activity in first or a fragment in second. If both are null, the !! on the
        // fragment throws.
        val activity = first as FragmentActivity?
        val targetSdkVersion: Int
        if (activity != null) {
            targetSdkVersion = activity.applicationInfo.targetSdkVersion
        } else {
            val fragment = second as Fragment?
            targetSdkVersion = fragment!!.requireContext().applicationInfo.targetSdkVersion
        }
        for (permission in list) {
            if (PermissionSets.allSpecialPermissions.contains(permission)) {
                specialPermissions.add(permission)
                continue
            }
            normalPermissions.add(permission)
        }
        // Background location counts as special only outside SDK 29 and outside SDK 30 with target
        // below 30. Example: a device on SDK 30 with target 29 moves it into the normal set, while
        // the same device with target 30 keeps it special.
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
            && (sdkInt == 29 || sdkInt == 30 && targetSdkVersion < 30)
        ) {
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        }
        // Notifications move to the normal set only when both the device and the app target are at
        // SDK 33 or above; below that they stay special.
        if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS") && sdkInt >= 33 && targetSdkVersion >= 33) {
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS")
            normalPermissions.add("android.permission.POST_NOTIFICATIONS")
        }
        return PermissionBuilder(first as FragmentActivity?, second as Fragment?, normalPermissions, specialPermissions)
    }

    /**
     * Adds value to the group for key, in kind 7. A new group is linked just before the head,
     * which is the tail that groupedRemoveLast reads first. An existing group keeps the key it was
     * created with.
     */
    fun groupedPut(key: Poolable, value: Any?) {
        var entry = (second as MutableMap<Any?, Any?>)[key] as LinkedEntry?
        if (entry == null) {
            entry = LinkedEntry(key)
            // unlink, then append before the head (tail position)
            val prev = entry.prev
            prev.next = entry.next
            entry.next.prev = prev
            val head = first as LinkedEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            (second as MutableMap<Any?, Any?>)[key] = entry
        } else {
            // The map already holds an equal key, so the caller's duplicate key is given to
            // offer().
            key.offer()
        }
        // The value list is created lazily, so a group can sit in the list with a null or empty
        // value list.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }

    /**
     * Evicts one value starting from the tail. Each group it visits either gives up its last
     * value, or is empty and is then unlinked, dropped from the map and its key offered. The loop
     * stops with null when it gets back to the head.
     */
    fun groupedRemoveLast(): Any? {
        var last = (first as LinkedEntry).prev
        while (true) {
            val equals = last.equals(first as LinkedEntry)
            var removed: Any? = null
            if (equals) {
                return null
            }
            val values = last.values
            var size = values?.size ?: 0
            // Values are popped from the end of the list, so within one group the most recently
            // added value leaves first.
            if (size > 0) {
                size--
                removed = last.values.removeAt(size)
            }
            if (removed != null) {
                return removed
            }
            // The empty group is taken out of both the list and the map. Its prev pointer is
            // unchanged, so the walk goes on to the next older group.
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            val map = second as MutableMap<Any?, Any?>
            val key = last.key
            map.remove(key)
            (key as Poolable).offer()
            last = last.prev
        }
    }

    /**
     * Reads an id string from the remote identity service. It needs a non-null service and a SHA-1
     * fingerprint of the app's first signing certificate; if either is missing, it returns null
     * without making a remote call.
     */
    @Throws(RemoteException::class)
    override fun call(service: Any?): Any? {
        val openIdService = service as OpenIdService?
        var result: String? = null
        if (openIdService != null) {
            val context = first as Context
            var signatures: Array<Signature>?
            try {
                // The flag 64 matches PackageManager.GET_SIGNATURES; without it the returned
                // PackageInfo has no signatures filled in.
                val info: PackageInfo? = PackageUtils.getPackageInfo(context, 64, context.packageName)
                signatures = info?.signatures
            } catch (e: Exception) {
                e.printStackTrace()
                signatures = null
            }
            var fingerprint: String?
            if (signatures != null && signatures.isNotEmpty()) {
                val bytes = signatures[0].toByteArray()
                try {
                    val digest: MessageDigest? = MessageDigest.getInstance("SHA1")
                    if (digest != null) {
                        val hash = digest.digest(bytes)
                        val builder = StringBuilder()
                        for (b in hash) {
                            // Turns each byte into exactly two lowercase hex digits. Example: byte
                            // 0x0a gives 0x10a, which prints as "10a", and substring(1, 3) yields
                            // "0a". A negative byte such as -1 is masked to 0xff and gives "ff".
                            builder.append(Integer.toHexString((b.toInt() and 0xff) or 0x100).substring(1, 3))
                        }
                        fingerprint = builder.toString()
                    } else {
                        fingerprint = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    fingerprint = null
                }
            } else {
                fingerprint = null
            }
            if (!TextUtils.isEmpty(fingerprint)) {
                val packageName = (first as Context).packageName
                val proxy = openIdService as OpenIdProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    // query the OUID from the remote OpenID service
                    data.writeInterfaceToken("com.heytap.openid.IOpenID")
                    data.writeString(packageName)
                    data.writeString(fingerprint)
                    data.writeString("OUID")
                    // Sends transaction code 1 synchronously (flags 0). The order of the writes
                    // must match the order in which the service reads its arguments: interface
                    // token, package name, fingerprint, id type.
                    proxy.remote.transact(1, data, reply, 0)
                    // Rethrows any exception that the remote side wrote into the reply, before the
                    // string result is read.
                    reply.readException()
                    result = reply.readString()
                } finally {
                    // Both parcels come from the global pool and go back to it in finally, even
                    // when the transaction throws.
                    reply.recycle()
                    data.recycle()
                }
            }
        }
        return result
    }

    /**
     * Lock-free variant. The caller is expected to hold the lock taken with lock(). The value is
     * stored behind a WeakReference, so the map never keeps it alive.
     */
    override fun putNoLock(key: Any?, value: Any?) {
        (first as HashMap<Any?, Any?>)[key] = WeakReference(value)
    }

    /**
     * Returns null when the key is absent and also when the referent has already been
     * garbage-collected.
     */
    override fun getNoLock(key: Any?): Any? {
        val reference = (first as HashMap<Any?, Any?>)[key] as Reference<*>?
        if (reference != null) {
            return reference.get()
        }
        return null
    }

    /**
     * Empties the whole weak map while holding the lock.
     */
    override fun clear() {
        (second as ReentrantLock).lock()
        try {
            (first as HashMap<Any?, Any?>).clear()
        } finally {
            (second as ReentrantLock).unlock()
        }
    }

    /**
     * The weak map grows as needed, so a request to reserve room does nothing.
     */
    override fun reserveRoom(count: Int) {}

    /**
     * If a fallback provider is set and the cached check in second reports false, the fallback
     * answers. Otherwise the method binds the identity service and wraps the string it gets back
     * in an IdResult.
     */
    override fun getId(context: Context?): IdResult {
        if ((first as IdProvider?) != null && !((second as CachedCheck).get() as Boolean)) {
            return (first as IdProvider).getId(context)
        }
        // An explicit component plus the action string target one specific system service; no
        // other app's service can match this intent.
        val intent = Intent()
        intent.component = ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService")
        intent.action = "action.com.heytap.openid.OPEN_ID_SERVICE"
        // ServiceConnector handles the binding, and the task is given this helper and the context.
        // A null from get() ends up as a null id in the result.
        val id = ServiceConnector(context, intent, ServiceTask(this, context, 15)).get() as String?
        val result = IdResult()
        result.id = id
        return result
    }

    /**
     * Creates the object through the stored no-arg constructor.
     */
    override fun construct(): Any? {
        try {
            return (first as Constructor<*>).newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke " + (first as Constructor<*>) + " with no args", e)
        } catch (e: InvocationTargetException) {
            // The real cause is unwrapped from the InvocationTargetException, so callers see the
            // constructor's own exception as the cause.
            throw RuntimeException(
                "Failed to invoke " + (first as Constructor<*>) + " with no args",
                e.targetException
            )
        } catch (e: IllegalAccessException) {
            // An access error is treated as impossible, so it becomes an AssertionError instead of
            // a recoverable exception.
            throw AssertionError(e)
        }
    }

    /**
     * A null context always gives false. Otherwise the cached check answers, and a fallback
     * provider is asked only when that check says no.
     */
    override fun isSupported(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val supported = (second as CachedCheck).get(context) as Boolean
        if ((first as IdProvider?) != null && !supported) {
            return (first as IdProvider).isSupported(context)
        }
        return supported
    }

    /**
     * Only the map lookup happens under the lock. Dereferencing the WeakReference afterwards needs
     * no lock, and it yields null if the value was collected.
     */
    override fun get(key: Any?): Any? {
        (second as ReentrantLock).lock()
        val reference: Reference<*>?
        try {
            reference = (first as HashMap<Any?, Any?>)[key] as Reference<*>?
        } finally {
            (second as ReentrantLock).unlock()
        }
        // A key that is present but whose referent has been collected gives the same null as a
        // missing key.
        if (reference != null) {
            return reference.get()
        }
        return null
    }

    /**
     * The stream's monitor guards the mark limit. It is set to the length of the buffer as it is
     * at this moment.
     */
    override fun onObtainBounds() {
        val stream = first as BufferedStream
        synchronized(stream) {
            stream.markLimit = stream.buf.size
        }
    }

    /**
     * Removes the key only when it still maps to this exact instance, compared by identity, and
     * that value is non-null. A collected referent or a replaced value returns false and leaves
     * the map alone.
     */
    override fun detach(key: Any?, value: Any?): Boolean {
        (second as ReentrantLock).lock()
        try {
            // The lock is reentrant, so the nested get and remove, which take it again, do not
            // deadlock.
            if (get(key) !== value || value == null) {
                return false
            }
            remove(key)
        } finally {
            (second as ReentrantLock).unlock()
        }
        return true
    }

    /**
     * Builds a diagnostic JSON object. Kind 12 describes an InitConfig; the other kinds copy the
     * JSON in first and add an appId.
     */
    override fun toJson(): JSONObject {
        when (kind) {
            // appId and channel are written first. The "config" object is attached only at the
            // very end, so if anything throws in between, the result holds just the top-level
            // fields.
            12 -> {
                val json = JSONObject()
                try {
                    val config = first as InitConfig
                    json.put("appId", config.getAid())
                    json.put("channel", config.getChannel())
                    val info = JSONObject()
                    // The labels inside info are fixed strings and serve only as display keys in
                    // this summary.
                    info.put("AppLog\u7248\u672c\u53f7", "6.15.5")
                    info.put("AppLog\u7248\u672c\u5730\u533a", "\u56fd\u5185")
                    info.put("\u63a5\u53e3\u52a0\u5bc6\u5f00\u5173", (second as AppLogCore).encryptEnabled)
                    if ((second as AppLogCore).encryptEnabled) {
                        val encryptor = config.getEncryptor()
                        info.put(
                            "\u662f\u5426\u914d\u7f6e\u4e86\u81ea\u5b9a\u4e49\u52a0\u5bc6",
                            if (encryptor == null) "\u672a\u914d\u7f6e" else "\u5ba2\u6237\u7aef\u5df2\u914d\u7f6e"
                        )
                        info.put(
                            "\u81ea\u5b9a\u4e49\u52a0\u5bc6\u7c7b\u578b",
                            if (encryptor is CustomEncryptor && "a" != encryptor.encryptorType())
                                encryptor.encryptorType() else "\u9ed8\u8ba4\u52a0\u5bc6\u7c7b\u578b"
                        )
                    }
                    info.put("\u65e5\u5fd7\u5f00\u5173", config.isLogEnable())
                    val logger: ILogger? = config.getLogger()
                    info.put("\u81ea\u5b9a\u4e49\u65e5\u5fd7\u6253\u5370", logger != null)
                    info.put("AB\u5b9e\u9a8c\u5f00\u5173", config.isAbEnable())
                    info.put("\u81ea\u52a8\u542f\u52a8\u56fe\u5f00\u5173", config.autoStart())
                    info.put("\u81ea\u52a8\u6fc0\u6d3b\u5f00\u5173", config.isAutoActive())
                    info.put("H5\u6253\u901a\u5f00\u5173", config.isH5BridgeEnable())
                    info.put("H5\u5168\u57cb\u70b9\u6ce8\u5165", config.isH5CollectEnable())
                    if (config.getH5BridgeAllowlist() != null && !config.getH5BridgeAllowlist().isEmpty()) {
                        info.put(
                            "H5\u57df\u540d\u767d\u540d\u5355",
                            TextUtils.join("\u3001", config.getH5BridgeAllowlist())
                        )
                    }
                    info.put("\u4e0d\u8fc7\u6ee4H5\u57df\u540d\u5f00\u5173", config.isH5BridgeAllowAll())
                    info.put("\u5168\u57cb\u70b9\u5f00\u5173", config.isAutoTrackEnabled())
                    val autoTrackTypes = ArrayList<String>()
                    // getAutoTrackEventType is a bit mask. Bits 4, 2 and 8 each add one label.
                    // Example: a mask of 6 adds the labels for bits 4 and 2 and skips bit 8.
                    if ((config.getAutoTrackEventType() and 4) != 0) {
                        autoTrackTypes.add("\u70b9\u51fb\u4e8b\u4ef6")
                    }
                    if ((config.getAutoTrackEventType() and 2) != 0) {
                        autoTrackTypes.add("\u9875\u9762\u4e8b\u4ef6")
                    }
                    if ((config.getAutoTrackEventType() and 8) != 0) {
                        autoTrackTypes.add("\u9875\u9762\u79bb\u5f00\u4e8b\u4ef6")
                    }
                    if (!autoTrackTypes.isEmpty()) {
                        info.put("\u5168\u57cb\u70b9\u7c7b\u578b", TextUtils.join("\u3001", autoTrackTypes))
                    }
                    info.put("\u89c6\u56fe\u66dd\u5149\u5f00\u5173", config.isExposureEnabled())
                    info.put("\u5185\u90e8\u76d1\u63a7\u5f00\u5173", config.isMonitorEnabled())
                    info.put("\u91c7\u96c6\u5c4f\u5e55\u65b9\u5411\u5f00\u5173", config.isScreenOrientationEnabled())
                    info.put("\u521d\u59cb\u5316UUID", config.getUserUniqueId())
                    info.put("\u521d\u59cb\u5316UUID\u7c7b\u578b", config.getUserUniqueIdType())
                    info.put("\u91c7\u96c6OAID\u5f00\u5173", config.isOaidEnabled())
                    info.put("\u8865\u507fOAID\u5f00\u5173", config.isReportOaidEnable())
                    info.put("\u91c7\u96c6ANDROID ID\u5f00\u5173", config.isAndroidIdEnabled())
                    info.put("\u91c7\u96c6\u8fd0\u8425\u5546\u4fe1\u606f\u5f00\u5173", config.isOperatorInfoEnabled())
                    info.put("\u91c7\u96c6ICCID\u5f00\u5173", config.isIccIdEnabled())
                    info.put("\u91c7\u96c6SerialNumber\u5f00\u5173", config.isSerialNumberEnable())
                    info.put("\u81ea\u52a8\u91c7\u96c6FRAGMENT\u5f00\u5173", config.isAutoTrackFragmentEnabled())
                    info.put("\u540e\u53f0\u9759\u9ed8\u5f00\u5173", config.isSilenceInBackground())
                    info.put("\u9e3f\u8499\u8bbe\u5907\u91c7\u96c6\u5f00\u5173", config.isHarmonyEnabled())
                    info.put("\u9690\u79c1\u6a21\u5f0f\u5f00\u5173", (second as AppLogCore).privacyMode)
                    info.put(
                        "\u7981\u6b62\u91c7\u96c6\u8be6\u7ec6\u4fe1\u606f\u5f00\u5173",
                        !(second as AppLogCore).reportPhoneDetailInfo()
                    )
                    // Only bit 1 of the crash-type mask is checked; any value without that bit
                    // gets the fixed "not collected" label.
                    info.put(
                        "\u91c7\u96c6Crash",
                        if ((config.getTrackCrashType() and 1) != 0) "JAVA" else "\u4e0d\u91c7\u96c6"
                    )
                    info.put("ALINK\u76d1\u542c", false)
                    info.put("\u81ea\u5b9a\u4e49\u6fc0\u6d3b\u53c2\u6570", false)
                    info.put("\u5ef6\u8fdf\u6df1\u5ea6\u94fe\u63a5\u5f00\u5173", config.isDeferredALinkEnabled())
                    info.put("\u7f13\u5b58\u6587\u4ef6\u540d\u79f0", config.getSpName())
                    info.put("\u6570\u636e\u5e93\u6587\u4ef6\u540d\u79f0", config.getDbName())
                    info.put("\u76d1\u542c\u751f\u547d\u5468\u671f", config.isHandleLifeCycle())
                    info.put("\u5c0f\u7248\u672c\u53f7", config.getVersionMinor())
                    info.put("\u7248\u672c\u53f7\u7f16\u7801", config.getVersionCode().toString())
                    info.put("\u7248\u672c\u53f7", config.getVersion())
                    info.put("\u5e94\u7528\u540d\u79f0", config.getAppName())
                    config.getPicker()
                    info.put("\u5708\u9009\u914d\u7f6e", false)
                    info.put(
                        "\u5f53\u524d\u8fdb\u7a0b",
                        if ((second as AppLogCore).processState.isMainProcess()) "\u4e3b\u8fdb\u7a0b" else "\u5b50\u8fdb\u7a0b"
                    )
                    info.put("\u5730\u533a", config.getRegion())
                    info.put("\u8bed\u8a00", config.getLanguage())
                    info.put("PLAY\u5f00\u5173", config.isPlayEnable())
                    info.put("Gaid\u5f00\u5173", config.isGaidEnabled())
                    if (config.isGaidEnabled()) {
                        info.put("GAID \u83b7\u53d6\u8d85\u65f6\u65f6\u95f4", config.getGaidTimeOutMilliSeconds())
                    }
                    info.put("PageMeta\u63a5\u53e3\u6ce8\u89e3\u5f00\u5173", config.isPageMetaAnnotationEnable())
                    // The server entry lists the non-empty fields of the URI config, the entries
                    // of its d array first, joined with a fixed separator. When there is no URI
                    // config, a fixed default label is used.
                    val servers: String
                    if (config.getUriConfig() != null) {
                        val uris = ArrayList<Any?>()
                        if (config.getUriConfig().d != null) {
                            uris.addAll(Arrays.asList(*config.getUriConfig().d))
                        }
                        if (AppLogUtils.isNotEmpty(config.getUriConfig().a)) {
                            uris.add(config.getUriConfig().a)
                        }
                        if (AppLogUtils.isNotEmpty(config.getUriConfig().e)) {
                            uris.add(config.getUriConfig().e)
                        }
                        if (AppLogUtils.isNotEmpty(config.getUriConfig().f)) {
                            uris.add(config.getUriConfig().f)
                        }
                        if (AppLogUtils.isNotEmpty(config.getUriConfig().c)) {
                            uris.add(config.getUriConfig().c)
                        }
                        if (AppLogUtils.isNotEmpty(config.getUriConfig().e)) {
                            uris.add(config.getUriConfig().e)
                        }
                        if (AppLogUtils.isNotEmpty(null)) {
                            uris.add(null)
                        }
                        if (AppLogUtils.isNotEmpty(config.getUriConfig().g)) {
                            uris.add(config.getUriConfig().g)
                        }
                        if (AppLogUtils.isNotEmpty(config.getUriConfig().b)) {
                            uris.add(config.getUriConfig().b)
                        }
                        if (AppLogUtils.isNotEmpty(config.getUriConfig().i)) {
                            uris.add(config.getUriConfig().i)
                        }
                        if (AppLogUtils.isNotEmpty(config.getUriConfig().h)) {
                            uris.add(config.getUriConfig().h)
                        }
                        servers = TextUtils.join("\u3001", uris)
                    } else {
                        servers = "SaaS\u9ed8\u8ba4"
                    }
                    info.put("\u670d\u52a1\u57df\u540d\u914d\u7f6e", servers)
                    json.put("config", info)
                } catch (e: Throwable) {
                }
                return json
            }
            // The app id is read through the engine reference. If that fails, the copied JSON is
            // returned without an appId.
            13 -> {
                val json = JSONObject()
                AppLogUtils.copyJson(first as JSONObject, json)
                try {
                    json.put("appId", ((second as EngineRef).instance as AppLogCore).appId)
                } catch (e: Throwable) {
                }
                return json
            }
            else -> {
                // Same as the case above, except the app id comes from the event context's AppLog.
                val json = JSONObject()
                AppLogUtils.copyJson(first as JSONObject, json)
                try {
                    json.put("appId", (second as EventContext).appLog.appId)
                } catch (e: Throwable) {
                }
                return json
            }
        }
    }

    /**
     * If the wrapped stream recorded an exception while decoding, the bitmap (if any) goes back to
     * the pool before the exception is rethrown. Otherwise the decode is accepted as it is.
     */
    override fun onDecodeComplete(bitmap: Bitmap?, pool: BitmapPool) {
        val exception = (second as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * reset() in finally rewinds the stream to its mark, so later header reads start from the same
     * position whether or not parsing succeeded.
     */
    override fun getOrientation(parser: HeaderParser): Int {
        try {
            return parser.getOrientation(first as InputStream, second as ArrayPool)
        } finally {
            (first as InputStream).reset()
        }
    }

    /**
     * Starts a critical section for the NoLock methods; each call must be matched by unlock().
     */
    override fun lock() {
        (second as ReentrantLock).lock()
    }

    /**
     * Called with the fetched data for the load in first. Data that the disk cache strategy
     * accepts for this data source is stored as dataToCache, and the generator is rescheduled.
     * Anything else, including null data, is handed straight to the callback.
     */
    override fun m(data: Any?) {
        val generator = second as SourceGenerator
        val loadData = first as LoadData
        val current = generator.loadData
        // ignore results of a load that is no longer the current one
        if (current != null && current === loadData) {
            val strategy = generator.helper.diskCacheStrategy
            // Example: with a strategy that caches this data source, non-null data is stored and
            // rescheduled. With null data or a non-cacheable source, onDataFetcherReady receives
            // the source key and the original key at once.
            if (data != null && strategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                generator.dataToCache = data
                generator.callback.reschedule()
            } else {
                val callback = generator.callback
                val key = loadData.sourceKey
                val fetcher = loadData.fetcher
                callback.onDataFetcherReady(key, data, fetcher, fetcher.getDataSource(), generator.originalKey)
            }
        }
    }

    /**
     * Takes the lock once for the whole batch. Keys that are missing are skipped without error.
     */
    override fun removeAll(keys: ArrayList<Any?>) {
        (second as ReentrantLock).lock()
        try {
            for (key in keys) {
                (first as HashMap<Any?, Any?>).remove(key)
            }
        } finally {
            (second as ReentrantLock).unlock()
        }
    }

    /**
     * Opens the writable database into second. If that fails, the error is reported and second
     * stays null. first is always replaced with a helper built with kind 2, which uses the
     * constructor's last branch, so its second field holds the table name.
     */
    @Synchronized
    fun initDatabase(context: Context?) {
        try {
            second = DbHelper(context).writableDatabase
        } catch (e: Throwable) {
            Monitor.reportError(e)
        }
        // first is set even when opening failed, so hasPath does not try again and its queries
        // then see a null database.
        first = ServiceHelper(2)
    }

    /**
     * Thread-safe version of putNoLock. The value is still held only weakly.
     */
    override fun put(key: Any?, value: Any?) {
        (second as ReentrantLock).lock()
        try {
            (first as HashMap<Any?, Any?>)[key] = WeakReference(value)
        } finally {
            (second as ReentrantLock).unlock()
        }
    }

    /**
     * Inserts the path only if the table does not already contain it, then trims the table.
     */
    fun insertIfAbsent(database: SQLiteDatabase?, record: PathRecord) {
        if (!containsPath(database, record.path)) {
            insertRecord(database, record)
            // The subquery sorts rows newest first and deletes up to 1000 rows after the first
            // 500. Example: with 700 rows, rows 501 to 700 are deleted and the newest 500 stay.
            try {
                // keep only the newest rows of the table
                database!!.execSQL(
                    "delete from " + (second as String) + " where _id in (select _id from " + (second as String)
                            + " order by insert_time desc limit 1000 offset 500)"
                )
            } catch (e: Exception) {
                Monitor.reportError(e)
            }
        }
    }

    /**
     * Only events whose table is "eventv3" reach the observer, and their params string is parsed
     * into a JSONObject.
     */
    fun notifyEventObservers(events: List<*>) {
        try {
            for (event in events as List<BaseEvent>) {
                // Any failure, such as a cast or a JSON parse error, stops the rest of the loop
                // and is logged once at level 5.
                if ("eventv3" == event.tableName()) {
                    val customEvent = event as CustomEvent
                    val observer = (first as Engine).appLog.eventObserver
                    val name = customEvent.eventName
                    val params = customEvent.paramsJson
                    observer.onEventV3(name, if (params != null) JSONObject(params) else null)
                }
            }
        } catch (e: Throwable) {
            (first as Engine).appLog.logger.log(5, null, "Notify event observer failed", e)
        }
    }

    /**
     * Removes a single key while holding the lock; a missing key does nothing.
     */
    override fun remove(key: Any?) {
        (second as ReentrantLock).lock()
        try {
            (first as HashMap<Any?, Any?>).remove(key)
        } finally {
            (second as ReentrantLock).unlock()
        }
    }

    /**
     * A null database or an empty path gives false without a query. A query error is reported and
     * also gives false.
     */
    fun containsPath(database: SQLiteDatabase?, path: String?): Boolean {
        var found = false
        if (database != null && !TextUtils.isEmpty(path)) {
            var count = 0
            try {
                // The query uses a bound "path=?" argument, not string concatenation. cursor.use
                // closes the cursor once the count has been read.
                val cursor: Cursor = database.query(second as String, null, "path=?", arrayOf(path), null, null, null)
                count = cursor.use { it.count }
            } catch (e: Throwable) {
                Monitor.reportError(e)
            }
            if (count > 0) {
                found = true
            }
        }
        return found
    }

    /**
     * Synchronized with initDatabase. On the first call the database is opened with the global
     * context. After that, the child helper does the lookup, using this instance's database and
     * its own table name.
     */
    @Synchronized
    fun hasPath(path: String?): Boolean {
        if ((first as ServiceHelper?) == null) {
            initDatabase(com.apm.insight.g.a)
        }
        val helper = first as ServiceHelper?
        if (helper != null) {
            return helper.containsPath(second as SQLiteDatabase?, path)
        }
        return false
    }

    /**
     * Kind 7 prints each group from head.next onward as {key:valueCount}; every other kind uses
     * the default toString.
     */
    override fun toString(): String {
        when (kind) {
            7 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                var current = (first as LinkedEntry).next
                var hasEntries = false
                // The list is circular with a sentinel head, so the walk ends when it reaches the
                // head again.
                while (!current.equals(first as LinkedEntry)) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                // Cuts the trailing ", " after the last group. Example: "GroupedLinkedMap( {a:2},
                // {b:0} )". An empty map prints "GroupedLinkedMap(  )".
                if (hasEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Writes path and insert_time into the table named in second. A null database does nothing,
     * and insert errors are reported, not thrown.
     */
    fun insertRecord(database: SQLiteDatabase?, record: Any?) {
        if (database != null) {
            try {
                val table = second as String
                val pathRecord = record as PathRecord
                val values = ContentValues()
                values.put("path", pathRecord.path)
                values.put("insert_time", pathRecord.insertTime)
                database.insert(table, null, values)
            } catch (e: Throwable) {
                Monitor.reportError(e)
            }
        }
    }

    /**
     * Must follow an earlier lock() on the same thread, or ReentrantLock throws
     * IllegalMonitorStateException.
     */
    override fun unlock() {
        (second as ReentrantLock).unlock()
    }

    /**
     * first is the head of the chain and second its tail. Example: adding A sets both to A; adding
     * B then sets A.next to B and makes B the tail.
     */
    fun addTask(task: ChainTask) {
        if ((first as ChainTask?) == null) {
            first = task
        }
        val last = second as ChainTask?
        if (last != null) {
            last.next = task
        }
        second = task
    }

    /**
     * Persists events in one transaction, and only afterwards notifies observers for custom
     * events, page events and launch events. A null or empty list does nothing.
     */
    fun saveEvents(events: List<*>?) {
        if (events != null && !events.isEmpty()) {
            val configManager = (first as Engine).configManager
            val config = configManager?.initConfig
            // The method returns without saving only when a config exists and turns event tracking
            // off. With no config manager or no config, events are saved.
            if (configManager != null && config != null && !config.isTrackEventEnabled()) {
                return
            }
            val launchEvents = ArrayList<LaunchEvent>(4)
            val pageEvents = ArrayList<PageEvent>(4)
            val customEvents = ArrayList<Any?>(4)
            var database: SQLiteDatabase? = null
            try {
                val writable = (second as DbOpenHelper).writableDatabase
                database = writable
                // One transaction covers every insert. endTransaction later commits only if
                // setTransactionSuccessful was reached.
                writable.beginTransaction()
                val iterator = events.iterator()
                var values: ContentValues? = null
                while (iterator.hasNext()) {
                    val event = iterator.next() as BaseEvent
                    if (TextUtils.isEmpty(event.appId)) {
                        event.appId = (first as Engine).appLog.appId
                    }
                    val appVersion = (first as Engine).deviceInfo.getVersionName()
                    try {
                        var properties = event.properties
                        if (properties == null) {
                            properties = JSONObject()
                        }
                        properties.put("\$app_version", appVersion)
                        event.properties = properties
                    } catch (e: Throwable) {
                    }
                    (first as Engine).eventDecorator.decorate(event)
                    val table = event.tableName()
                    // A single ContentValues is reused across the loop and cleared before each
                    // event, so no column from one event carries over to the next.
                    if (values == null) {
                        values = ContentValues()
                    } else {
                        values.clear()
                    }
                    event.writeTo(values)
                    // insert returns the new row id, or -1 on failure, and this is stored as the
                    // event's dbId; the launch observer later receives it.
                    event.dbId = writable.insert(table, null, values)
                    if ("eventv3" == event.tableName()) {
                        customEvents.add(event)
                    } else if (event is LaunchEvent) {
                        launchEvents.add(event)
                    } else if (event is PageEvent) {
                        pageEvents.add(event)
                    }
                    Monitor.recordEvent(event, "event_save_db")
                }
                // Reached only when every event was inserted without throwing. The metric for the
                // batch size and the metric for the event count are recorded only after this
                // point.
                writable.setTransactionSuccessful()
                val engine = first as Engine
                val metrics = engine.metrics
                val sessionId = engine.currentSessionId()
                val size = events.size
                if (metrics != null) {
                    metrics.record(kotlin.ranges.a_2(size))
                }
                if (metrics != null) {
                    metrics.record(EventCountMetric(1L, sessionId ?: ""))
                }
            } catch (e: Throwable) {
                // Logs the failure. For batches that do not start with an InternalEvent, the error
                // is also passed to the metrics. If that handling throws in turn, the transaction
                // is ended before the exception propagates.
                try {
                    (first as Engine).appLog.logger.log(5, null, "Insert to table failed", e)
                    if (events.size > 0 && events[0] !is InternalEvent) {
                        com.bumptech.glide.c_2.h((first as Engine).metrics, e)
                    }
                } catch (e2: Throwable) {
                    AppLogUtils.endTransaction(database)
                    throw e2
                }
            }
            // The transaction is ended before any observer runs, so callbacks never run inside the
            // open transaction.
            AppLogUtils.endTransaction(database)
            notifyEventObservers(customEvents)
            try {
                for (page in pageEvents) {
                    // A duration of -1 marks a page start and goes to onPageStart; every other
                    // duration goes to onPageEnd.
                    if (page.duration == -1L) {
                        (first as Engine).appLog.eventObserver.onPageStart(page.properties)
                        continue
                    }
                    (first as Engine).appLog.eventObserver.onPageEnd(page.properties)
                }
            } catch (e: Throwable) {
                (first as Engine).appLog.logger.log(5, null, "Notify event observer failed", e)
            }
            try {
                // All session-start callbacks run before any onLaunch callback, and a failure in
                // either loop skips the rest of both.
                for (launch in launchEvents) {
                    val event: BaseEvent = launch
                    (first as Engine).appLog.sessionObserver.onSessionStart(event.dbId, event.sessionId)
                }
                for (launch in launchEvents) {
                    val event: BaseEvent = launch
                    (first as Engine).appLog.eventObserver.onLaunch(event.properties)
                }
            } catch (e: Throwable) {
                (first as Engine).appLog.logger.log(5, null, "Notify session observer failed ", e)
            }
        }
    }

    /**
     * Looks up a group, creating and registering an empty one on a miss. The group is moved right
     * after the head, and its most recently added value is popped, or null if it has none.
     */
    fun groupedGet(key: Poolable): Any? {
        var entry = (second as MutableMap<Any?, Any?>)[key] as LinkedEntry?
        if (entry == null) {
            entry = LinkedEntry(key)
            (second as MutableMap<Any?, Any?>)[key] = entry
        } else {
            key.offer()
        }
        // unlink, then move right after the head (most recently used)
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = first as LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        // A miss still leaves an empty group at the front, so groupedRemoveLast reaches it only
        // after every group behind it.
        val values = entry.values
        var size = values?.size ?: 0
        val value: Any?
        if (size > 0) {
            size--
            value = entry.values.removeAt(size)
        } else {
            value = null
        }
        return value
    }

    /**
     * Records the bucket name once, in first-seen order, and creates its entry list lazily. The
     * list that is returned is the live one stored in the map.
     */
    @Synchronized
    fun getOrCreateBucket(bucket: String?): MutableList<Any?> {
        if (!(first as MutableList<Any?>).contains(bucket)) {
            (first as MutableList<Any?>).add(bucket)
        }
        var entries = (second as MutableMap<Any?, Any?>)[bucket] as MutableList<Any?>?
        if (entries == null) {
            entries = ArrayList()
            (second as MutableMap<Any?, Any?>)[bucket] = entries
        }
        return entries
    }

    /**
     * Goes through buckets in registration order and collects each resource class that a matching
     * entry can produce, without duplicates.
     */
    @Synchronized
    fun getResourceClasses(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>()
        for (bucket in first as List<String>) {
            val entries = (second as Map<Any?, Any?>)[bucket] as List<DecoderEntry>? ?: continue
            for (entry in entries) {
                // The entry's data class must be a supertype of the given data class, and its
                // resource class a subtype of the requested one. Example: an entry from
                // InputStream to Bitmap matches the data class FileInputStream with the requested
                // class Object.
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                    && !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Returns null for a null binder. An in-process implementation is used directly; otherwise the
     * binder is wrapped in a proxy that sends transactions.
     */
    override fun asInterface(binder: IBinder?): Any? {
        val stubCode = OpenIdStub.code
        val service: OpenIdService?
        if (binder == null) {
            service = null
        } else {
            // queryLocalInterface returns an object only when the service lives in this process
            // under the same descriptor.
            val local: IInterface? = binder.queryLocalInterface("com.heytap.openid.IOpenID")
            service = if (local != null && local is OpenIdService) local else OpenIdProxy(binder)
        }
        return service
    }

    /**
     * Reports a fetch failure with the generator's original key, and only if the failed load is
     * still the generator's current one; failures from stale loads are ignored.
     */
    override fun a(e: Exception) {
        val generator = second as SourceGenerator
        val loadData = first as LoadData
        val current = generator.loadData
        if (current != null && current === loadData) {
            val callback = generator.callback
            val key = generator.originalKey
            val fetcher = loadData.fetcher
            callback.onDataFetcherFailed(key, e, fetcher, fetcher.getDataSource())
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ServiceHelper? = null

        /**
         * Double-checked locking on the volatile field creates a single instance, even when
         * several threads call this at once. That instance starts with null fields, and its
         * database opens on the first hasPath call.
         */
        @JvmStatic
        fun getInstance(): ServiceHelper? {
            if (instance == null) {
                synchronized(ServiceHelper::class.java) {
                    if (instance == null) {
                        instance = ServiceHelper(0, 0)
                    }
                }
            }
            return instance
        }
    }
}
