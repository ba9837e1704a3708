/*
 * Packs many unrelated roles into one object: a constructor picks a `kind` code and fills two
 * untyped slots, `first` and `second`, and each method casts those slots to the types it needs.
 * The roles include a streaming JSON writer (a Writer plus a scope stack), a bitmap pool keyed by
 * width, height and config, a per-key write-lock registry, a blocking linked queue of Node values,
 * an OpenID provider that binds a service and sends a signed Binder request, and image header
 * readers. A method only works on a holder whose slots hold the types it casts to. The JSON
 * methods share the scope stack in `second` and call each other recursively: writeValue,
 * writeArray and writeObject, with beforeValue placing separators.
 */
package app.event

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import androidx.collection.ArrayMap
import bitmap.BitmapHolder
import bitmap.BufferedStream
import bitmap.DrawableHolder
import cache.KeyedGroupMap
import check.SupportCheck
import com.bumptech.glide.c_2
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import config.Entry
import config.Registry
import decode.HeaderListener
import di.Container
import engine.Holder
import json.Scope
import load.HeaderParser
import load.ParserReader
import load.ResourceWriter
import load.Settings
import lock.WriteLock
import lock.WriteLockPool
import oaid.DefaultCheck
import oaid.IdProvider
import oaid.Ids
import oaid.OaidSource
import oaid.ServiceBinder
import openid.OpenIdBinder
import openid.OpenIdProxy
import openid.OpenIdService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import permission.RequestBuilder
import permission.TaskChain
import pool.BitmapStore
import pool.BytePool
import pool.PoolStrategy
import pool.SizeConfigKey
import pool.SizeKeyPool
import pooling.ReusablePool
import sdk.BinderCall
import sdk.Logger
import task.CheckTask
import text.Strings
import track.ConfigHolder
import track.JsonSource
import track.JsonUtils
import track.PackageUtils
import track.TrackSession
import util.BitmapUtils
import util.BufferUtils
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.Writer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.EnumSet
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds two values whose meaning depends on [kind].
 */
class MultiTypeHolder : IdProvider, ParserReader, PoolStrategy, ResourceWriter, BinderCall, JsonSource, ObjectConstructor<Any> {
    /**
     * Set once by a constructor; toJson, read, isEnabled, putString and toString branch on it.
     */
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Leaves both slots null.
     */
    constructor(kind: Int, extra: Int) {
        this.kind = kind
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 20 keeps the container next to an empty map.
     */
    constructor(_koin: Container) {
        kind = 20
        first = _koin
        second = HashMap<Any?, Any?>()
    }

    /**
     * Kind 14: a Handler on the main looper, so work posted through it runs on the main thread,
     * paired with the check task.
     */
    constructor(checkTask: CheckTask) {
        kind = 14
        first = Handler(Looper.getMainLooper())
        second = checkTask
    }

    constructor(pb: RequestBuilder, chainTask: TaskChain) {
        kind = 18
        first = pb
        second = chainTask
    }

    /**
     * Kind 2 JSON writer. The scope stack starts empty, so beforeValue writes no separator before
     * the top-level value.
     */
    constructor(writer: BufferedWriter) {
        kind = 2
        second = ArrayList<Any?>()
        first = writer
    }

    /**
     * Takes the slots in reverse order with kind last, which keeps its signature distinct from the
     * (Int, Any?, Any?) overload.
     */
    constructor(second: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Kind 1: `first` is the fallback provider and `second` the check that isSupported and getIds
     * consult before using it.
     */
    constructor(source: OaidSource) {
        kind = 1
        second = DefaultCheck(5, 0)
        first = source
    }

    /**
     * Fills default slots per kind. Kind 6 gets the key pool and group map that get, put and
     * removeLast use. Kind 7 gets the lock map and lock pool that release uses. Kind 12 gets two
     * linked lists, and drainTo empties the first. Any kind not listed gets two empty HashMaps.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                first = SizeKeyPool(0)
                second = KeyedGroupMap(7)
            }
            7 -> {
                first = HashMap<Any?, Any?>()
                second = WriteLockPool(0)
            }
            10 -> {
                first = AtomicReference<Any?>()
                second = ArrayMap<Any?, Any?>()
            }
            12 -> {
                first = LinkedList<Any?>()
                second = LinkedList<Any?>()
            }
            else -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * A null binder yields null. An interface living in this process is returned directly; a
     * remote binder is wrapped in OpenIdProxy. The descriptor queried here is the same token that
     * call writes into its Parcel.
     */
    override fun asInterface(binder: IBinder?): Any? {
        OpenIdBinder.marker
        val service: OpenIdService?
        if (binder == null) {
            service = null
        } else {
            val local = binder.queryLocalInterface("com.heytap.openid.IOpenID")
            service = if (local != null && local is OpenIdService) local else OpenIdProxy(binder)
        }
        return service
    }

    /**
     * A null context is never supported. If the check fails and a fallback provider is present,
     * the fallback's answer is returned instead.
     */
    override fun isSupported(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val supported = (second as SupportCheck).check(context) as Boolean
        val fallback = first as IdProvider?
        if (fallback != null && !supported) {
            return fallback.isSupported(context)
        }
        return supported
    }

    /**
     * Takes a key from the pool rather than constructing one, sets the requested size and config,
     * and looks the bitmap up in the group map.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap? {
        val key = (first as SizeKeyPool).obtain() as SizeConfigKey
        key.width = width
        key.height = height
        key.config = config
        return (second as KeyedGroupMap).get(key) as Bitmap?
    }

    override fun describeSize(width: Int, height: Int, config: Bitmap.Config?): String {
        return format(width, height, config)
    }

    /**
     * The byte count comes from BitmapUtils, not from this holder's slots.
     */
    override fun getSize(bitmap: Bitmap): Int {
        return BitmapUtils.getByteSize(bitmap)
    }

    /**
     * `first` must be a ParameterizedType such as EnumSet<E>, and its single type argument must be
     * a plain Class. Anything else, such as a raw EnumSet or a wildcard argument, raises
     * JsonIOException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        val type = first as Type?
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + (first as Type?).toString())
        }
        // For EnumSet<Color> this is Color.class, and noneOf returns an empty set of that enum.
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: " + (first as Type?).toString())
        }
        // The element type is erased at runtime, any enum type works for the cast.
        return EnumSet.noneOf(elementType as Class<Scope>)
    }

    /**
     * Overwrites the top scope in place. On an empty stack the index is -1 and the list throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun replaceTop(scope: Scope) {
        val stack = second as MutableList<Any?>
        stack[stack.size - 1] = scope
    }

    /**
     * Arrays and objects return right after delegating, because writeArray and writeObject call
     * beforeValue themselves and a second call would add a second separator. Null and
     * JSONObject.NULL are written as null, booleans as true or false, numbers through
     * numberToString, and any other value is quoted through putString.
     */
    @Throws(IOException::class, JSONException::class)
    fun writeValue(value: Any?) {
        if (value is JSONArray) {
            writeArray(value)
            return
        }
        if (value is JSONObject) {
            writeObject(value)
            return
        }
        // Must run before the value text so that the comma or colon lands in front of it.
        beforeValue()
        if (value != null && value !== JSONObject.NULL) {
            val writer: Writer
            val text: String
            if (value is Boolean) {
                writer = first as Writer
                text = value.toString()
            } else {
                if (value !is Number) {
                    putString(value.toString())
                    return
                }
                writer = first as Writer
                // org.json's numberToString rejects NaN and infinite values with JSONException.
                text = JSONObject.numberToString(value)
            }
            writer.write(text)
        } else {
            (first as Writer).write("null")
        }
    }

    /**
     * Forwards to the ResourceWriter held in `second`.
     */
    override fun strategy(options: Settings): Int {
        return (second as ResourceWriter).strategy(options)
    }

    /**
     * Kind 11 copies `first` into a new object and adds appId at the top level, e.g. {"k":1}
     * becomes {"k":1,"appId":…}. Other kinds nest the copy under "config", giving
     * {"appId":…,"config":{"k":1}}.
     */
    override fun toJson(): JSONObject {
        when (kind) {
            11 -> {
                val json = JSONObject()
                JsonUtils.copy(first as JSONObject?, json)
                try {
                    // Any failure, including a null session or config, is swallowed, and the
                    // object is returned without appId.
                    json.put("appId", (second as TrackSession).config.appId)
                } catch (e: Throwable) {
                }
                return json
            }
            else -> {
                val json = JSONObject()
                val config = JSONObject()
                JsonUtils.copy(first as JSONObject?, config)
                try {
                    // If this put throws, the following "config" put is skipped too, so the result
                    // can be empty.
                    json.put("appId", (second as ConfigHolder).config.appId)
                    json.put("config", config)
                } catch (e: Throwable) {
                }
                return json
            }
        }
    }

    /**
     * Holds the monitor of the first list while it moves every queued item, in order, into the
     * caller's list and empties the queue. Code that locks the same list never sees a half-drained
     * queue.
     */
    @Suppress("UNCHECKED_CAST")
    fun drainTo(list: ArrayList<Any?>) {
        synchronized(first as LinkedList<Any?>) {
            (first as LinkedList<Any?>).size
            list.addAll(first as LinkedList<Any?>)
            (first as LinkedList<Any?>).clear()
        }
    }

    /**
     * Kind 3 reads straight from the ByteBuffer and always rewinds it in finally, so the next
     * reader starts at position 0. Other kinds read a file descriptor through a buffered stream.
     */
    override fun read(parser: HeaderParser): Int {
        when (kind) {
            3 -> try {
                return parser.readFromBuffer(first as ByteBuffer?, second as BytePool?)
            } finally {
                BufferUtils.rewind(first as ByteBuffer?)
            }
            else -> {
                var stream: BufferedStream? = null
                val result: Int
                try {
                    // rewindAndGet moves the descriptor back to the start before the stream wraps
                    // it.
                    stream = BufferedStream(
                        FileInputStream((first as ParcelFileDescriptorRewinder).rewindAndGet().fileDescriptor),
                        second as BytePool?
                    )
                    result = parser.readFromStream(stream, second as BytePool?)
                } catch (e: Throwable) {
                    stream?.release()
                    (first as ParcelFileDescriptorRewinder).rewindAndGet()
                    throw e
                }
                // The success path does the same cleanup in the same order.
                stream!!.release()
                (first as ParcelFileDescriptorRewinder).rewindAndGet()
                return result
            }
        }
    }

    /**
     * Only BitmapDrawable resources are accepted. The bitmap is rewrapped with the BitmapStore
     * from `first` and written by the writer in `second`.
     */
    override fun write(data: Any, file: File, options: Settings): Boolean {
        val resource = data as Holder<*>
        return (second as ResourceWriter).write(
            BitmapHolder((resource.get() as BitmapDrawable).bitmap, first as BitmapStore?),
            file,
            options
        )
    }

    /**
     * Pushes EMPTY_ARRAY and writes the elements through writeValue. The first element's
     * beforeValue turns the scope into NONEMPTY_ARRAY with no comma, and later elements get a
     * comma. For example [1,2] is written as "[1,2]". The scope is then popped and the bracket
     * closed.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class, JSONException::class)
    fun writeArray(array: JSONArray) {
        val emptyArray = Scope.EMPTY_ARRAY
        beforeValue()
        (second as MutableList<Any?>).add(emptyArray)
        (first as Writer).write("[")
        for (i in 0 until array.length()) {
            writeValue(array.get(i))
        }
        peek()
        val stack = second as MutableList<Any?>
        stack.removeAt(stack.size - 1)
        (first as Writer).write("]")
    }

    /**
     * Pushes EMPTY_OBJECT and writes one key/value pair per loop. Before each key, a
     * NONEMPTY_OBJECT scope writes a comma (char code 44), EMPTY_OBJECT writes nothing, and any
     * other scope throws. The key is then written under DANGLING_KEY, and writeValue's beforeValue
     * adds the colon and sets NONEMPTY_OBJECT. For example {"a":1,"b":2} comes out as
     * "{"a":1,"b":2}".
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class, JSONException::class)
    fun writeObject(json: JSONObject) {
        val emptyObject = Scope.EMPTY_OBJECT
        beforeValue()
        (second as MutableList<Any?>).add(emptyObject)
        (first as Writer).write("{")
        val keys = json.keys()
        while (true) {
            val hasNext = keys.hasNext()
            val nonEmptyObject = Scope.NONEMPTY_OBJECT
            if (!hasNext) {
                break
            }
            val key = keys.next()
            val value = json.get(key)
            val current = peek()
            if (current == nonEmptyObject) {
                (first as Writer).write(44)
            } else if (current != emptyObject) {
                throw JSONException("Nesting problem")
            }
            replaceTop(Scope.DANGLING_KEY)
            putString(key)
            writeValue(value)
        }
        peek()
        val stack = second as MutableList<Any?>
        stack.removeAt(stack.size - 1)
        (first as Writer).write("}")
    }

    /**
     * Kind 16 treats `first` as a Registry name: an empty or unknown name gives false, otherwise
     * the entry's remove switch decides. Every other kind reads `second` as a Boolean, and null
     * counts as false.
     */
    fun isEnabled(): Boolean {
        val current = kind
        var enabled = false
        when (current) {
            16 -> {
                val name = first as String?
                val entries = Registry.entries
                if (!TextUtils.isEmpty(name)) {
                    val all = Registry.entries
                    if (all.get(name) != null) {
                        enabled = (all.get(name) as Entry).getRemoveSwitch()
                    }
                }
                return enabled
            }
            else -> return (second as Boolean?) ?: enabled
        }
    }

    /**
     * Kind 2 writes the text as a quoted JSON string. Every other kind just stores the value in
     * `first`.
     */
    @Throws(IOException::class)
    fun putString(value: String) {
        when (kind) {
            2 -> {
                (first as Writer).write("\"")
                val length = value.length
                for (i in 0 until length) {
                    val ch = value[i]
                    when {
                        ch == '\u000c' -> (first as Writer).write("\\f")
                        ch == '\r' -> (first as Writer).write("\\r")
                        ch == '"' || ch == '/' || ch == '\\' -> {
                            (first as Writer).write(92)
                            (first as Writer).write(ch.code)
                        }
                        ch == '\b' -> (first as Writer).write("\\b")
                        ch == '\t' -> (first as Writer).write("\\t")
                        ch == '\n' -> (first as Writer).write("\\n")
                        ch <= '\u001f' -> (first as Writer).write(String.format("\\u%04x", ch.code))
                        else -> (first as Writer).write(ch.code)
                    }
                }
                (first as Writer).write("\"")
            }
            else -> first = value
        }
    }

    /**
     * Delegates eviction to the group map.
     */
    override fun removeLast(): Bitmap? {
        return (second as KeyedGroupMap).removeLast() as Bitmap?
    }

    /**
     * Returns the top of the scope stack. An empty stack throws.
     */
    fun peek(): Scope {
        val stack = second as List<*>
        return stack[stack.size - 1] as Scope
    }

    /**
     * Shares this object's monitor with poll and take. A null tail requires the head to be null
     * too, otherwise the queue is inconsistent and an IllegalStateException is thrown. notifyAll
     * wakes any thread blocked in take.
     */
    @Synchronized
    fun append(node: Node?) {
        val tail = second as Node?
        if (tail != null) {
            tail.next = node
            second = node
        } else {
            if ((first as Node?) != null) {
                throw IllegalStateException("Head present, but no tail")
            }
            second = node
            first = node
        }
        (this as java.lang.Object).notifyAll()
    }

    /**
     * Kind 2 prints as an empty string, and kind 6 prints its group map.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> ""
            6 -> "AttributeStrategy:\n  " + (second as KeyedGroupMap?)
            else -> super.toString()
        }
    }

    /**
     * An empty stack means a top-level value, so nothing is written. EMPTY_ARRAY becomes
     * NONEMPTY_ARRAY, NONEMPTY_ARRAY writes a comma, and DANGLING_KEY writes a colon and becomes
     * NONEMPTY_OBJECT. Scope.NULL passes through. Either object scope throws, because a value
     * inside an object needs a key first.
     */
    @Throws(IOException::class, JSONException::class)
    fun beforeValue() {
        if ((second as List<*>).isEmpty()) {
            return
        }
        val current = peek()
        val emptyArray = Scope.EMPTY_ARRAY
        val nonEmptyArray = Scope.NONEMPTY_ARRAY
        if (current == emptyArray) {
            replaceTop(nonEmptyArray)
        } else if (current == nonEmptyArray) {
            (first as Writer).write(44)
        } else if (current == Scope.DANGLING_KEY) {
            (first as Writer).write(":")
            replaceTop(Scope.NONEMPTY_OBJECT)
        } else if (current != Scope.NULL) {
            throw JSONException("Nesting problem")
        }
    }

    /**
     * When the last node leaves, the tail is cleared too, so the next append starts a fresh queue
     * and passes its head check.
     */
    @Synchronized
    fun poll(): Node? {
        val head = first as Node?
        if (head != null) {
            first = head.next
            if (first == null) {
                second = null
            }
        }
        return head
    }

    /**
     * Waits once, for at most one second, and only when the queue is empty. It can still return
     * null after a timeout or an early wakeup.
     */
    @Synchronized
    @Throws(InterruptedException::class)
    fun take(): Node? {
        if ((first as Node?) == null) {
            (this as java.lang.Object).wait(1000)
        }
        return poll()
    }

    /**
     * Under this object's monitor, it looks up the lock for the key and decrements its holder
     * count, throwing if the count is already below 1. At zero the lock is removed from the map
     * and checked to be the same instance, then offered back to the pool only while the pool holds
     * fewer than 10.
     */
    @Suppress("UNCHECKED_CAST")
    fun release(safeKey: String) {
        val writeLock: WriteLock
        synchronized(this) {
            val found = (first as MutableMap<String, Any?>)[safeKey]
            c_2.J(found)
            writeLock = found as WriteLock
            val holders = writeLock.holders
            if (holders < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + writeLock.holders
                )
            }
            writeLock.holders = holders - 1
            if (writeLock.holders == 0) {
                val removed = (first as MutableMap<String, Any?>).remove(safeKey) as WriteLock
                if (removed != writeLock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + writeLock +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val lockPool = second as WriteLockPool
                synchronized(lockPool.locks) {
                    if (lockPool.locks.size < 10) {
                        lockPool.locks.offer(removed)
                    }
                }
            }
        }
        // The underlying lock is unlocked only after the bookkeeping is done, outside this
        // object's monitor.
        writeLock.lock.unlock()
    }

    /**
     * A present fallback is used when the default check reports false. Otherwise the method binds
     * the OpenID service by explicit component and action, blocks in await for its string, and
     * returns that string as Ids.value.
     */
    override fun getIds(context: Context): Ids {
        val fallback = first as IdProvider?
        if (fallback != null && !((second as SupportCheck).checkDefault() as Boolean)) {
            return fallback.getIds(context)
        }
        val intent = Intent()
        intent.component = ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService")
        intent.action = "action.com.heytap.openid.OPEN_ID_SERVICE"
        val openId = ServiceBinder(context, intent, KeyedGroupMap(1, this, context)).await() as String?
        val ids = Ids()
        ids.value = openId
        return ids
    }

    /**
     * The key is built from the bitmap's own width, height and config, so a later get with the
     * same triple matches this entry.
     */
    override fun put(bitmap: Bitmap) {
        val keyPool: ReusablePool = first as SizeKeyPool
        val width = bitmap.width
        val height = bitmap.height
        val config = bitmap.config
        val key = keyPool.obtain() as SizeConfigKey
        key.width = width
        key.height = height
        key.config = config
        (second as KeyedGroupMap).put(key, bitmap)
    }

    /**
     * Needs a Context in `first`. Flag 64 is PackageManager.GET_SIGNATURES. If the package info or
     * its signatures are missing, or hashing fails, the service is never called and null is
     * returned.
     */
    @Throws(RemoteException::class)
    override fun call(service: Any?): Any? {
        val openIdService = service as OpenIdService?
        var openId: String? = null
        if (openIdService != null) {
            val appContext = first as Context
            var signatures: Array<Signature>?
            try {
                val info = PackageUtils.getPackageInfo(appContext, appContext.packageName, 64)
                signatures = if (info != null) {
                    info.signatures
                } else {
                    null
                }
            } catch (e: Throwable) {
                val sink = Logger.global()
                val args = arrayOfNulls<Any>(0)
                (sink as Logger).log(1, e, "getPackageInfo failed", args)
                signatures = null
            }
            val signatureHash: String?
            if (signatures != null && signatures.size > 0) {
                val bytes = signatures[0].toByteArray()
                signatureHash = try {
                    val instance = MessageDigest.getInstance("SHA1")
                    if (instance != null) {
                        val digest = instance.digest(bytes)
                        val builder = StringBuilder()
                        for (value in digest) {
                            builder.append(Integer.toHexString((value.toInt() and 0xff) or 0x100).substring(1, 3))
                        }
                        builder.toString()
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    val sink = Logger.global()
                    val args = arrayOfNulls<Any>(0)
                    (sink as Logger).log(1, e, "Sign package info failed", args)
                    null
                }
            } else {
                signatureHash = null
            }
            // Sends transaction 1 with the interface token, the package name, the hash and "OUID".
            // readException rethrows a remote failure, and finally recycles both Parcels on every
            // path.
            if (!TextUtils.isEmpty(signatureHash)) {
                val packageName = (first as Context).packageName
                val proxy = openIdService as OpenIdProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID")
                    data.writeString(packageName)
                    data.writeString(signatureHash)
                    data.writeString("OUID")
                    proxy.remote.transact(1, data, reply, 0)
                    reply.readException()
                    openId = reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }
        return openId
    }

    override fun describeBitmap(bitmap: Bitmap): String {
        return format(bitmap.width, bitmap.height, bitmap.config)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: Settings): DrawableHolder {
            val drawable = ImageDecoder.decodeDrawable(source, HeaderListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated webp, failing: $drawable")
            }
            return DrawableHolder(drawable, 2)
        }

        @JvmStatic
        fun format(width: Int, height: Int, config: Bitmap.Config?): String {
            return Strings.builder("[", width, "x", height, "], ").append(config).toString()
        }
    }
}
