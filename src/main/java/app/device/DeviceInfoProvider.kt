/*
 * Groups several unrelated overrides in one class, and the state field chooses which tracker
 * setting a_6 reports. The class reads the wlan0 hardware address, copies or writes out a GIF
 * drawable's encoded bytes, and fetches a string over a binder through a raw transaction. The two
 * binder methods run in order: a(IBinder) yields the interface object, which a(Any?) then casts
 * and calls. The remaining overrides are empty or return constants.
 */
package app.device

import android.graphics.Bitmap
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import com.bumptech.glide.load.resource.gif.GifDrawable
import i3.j_2
import i3.l_2
import s1.j0_2
import app.device.z_2
import java.io.File
import java.io.IOException
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.Buffer
import org.json.JSONObject

class DeviceInfoProvider(var state : Int) : z1.p_2, z1.e0_2, q1.q_2,
    c2.a_2, d2.g, d2.f, d2.o_2,
    l2.f, g3.i0_2, g3.h_2, g3.g, g3.w1_2 {

    /**
     * The variant argument is ignored, so only state is kept.
     */
    constructor(state: Int, variant: Int) : this(state)

    /**
     * The owner is ignored and state becomes 1, which a_6 handles with its default branch.
     */
    constructor(owner: Any?) : this(1)

    companion object{
        @JvmStatic
        fun initWithClass(json:JSONObject?,clz:Class<*>){
            // A null json skips both the construction and the throw; otherwise clz must have a
            // public no-argument constructor, or getConstructor throws NoSuchMethodException.
            if (json!=null){
                com.ss.ttvideoengine.a_2.u(clz.getConstructor().newInstance())
                // the hand-over always ends in a NullPointerException
                throw NullPointerException()
            }
        }
    }

    @Throws(SocketException::class)
    override fun a(): String? {
        val nilist = NetworkInterface.getNetworkInterfaces()
        // The enumeration may be null. In that case, and also when no interface is named wlan0 or
        // its address is empty, the method returns an empty string.
        while (nilist != null && nilist.hasMoreElements()) {
            val netinterface = nilist.nextElement()
            if ("wlan0" == netinterface.name) {
                (a3.l_2.j() as a3.l_2).c(0, f3.a_2.a, "[DeviceMeta] Try to get hardware address from ${netinterface.name}.")
                val macBytes = netinterface.hardwareAddress
                if (macBytes != null && macBytes.size > 0) {
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two uppercase hex digits followed by a colon, so the
                        // bytes 0x0A and 0x1B give "0A:1B:" before the trailing colon is removed.
                        res1.append(String.format("%02X:",b))
                    }
                    if (res1.isNotEmpty()) {
                        res1.deleteCharAt(res1.length - 1)
                    }
                    return res1.toString()
                }
            }
        }
        return ""
    }

    override fun a_6(trackerConfig: g3.w_2): Boolean {
        val initConfig = trackerConfig.initConfig
        // A null initConfig counts as false or zero, so case 23 then returns true, while cases 22
        // and 26 and the default return false.
        return when(state){
            21 -> trackerConfig.isH5CollectEnable
            22 -> (initConfig?.isHandleLifeCycle ?: false)
            23 -> !(initConfig?.isPageMetaAnnotationEnable ?: false)
            // Case 26 and the default each test one bit. A trackCrashType of 3 has bit 1 set, and
            // an autoTrackEventType of 12 has bit 8 set, so the default returns true when
            // isBavEnabled is also true.
            26 -> ((initConfig?.trackCrashType ?: 0) and 1) != 0
            else -> trackerConfig.isBavEnabled && ((initConfig?.autoTrackEventType ?: 0) and 8) != 0
        }
    }

    override fun a(trackerConfig: g3.w_2) {
        // Hands i.d(trackerConfig) to the executor g3.f3_2.a rather than running it on the calling
        // thread.
        g3.f3_2.a.execute(i.d(trackerConfig));
    }

    override fun d(listener: d2.i_2?) {
    }

    override fun e(listener: d2.i_2) {
        // Starts the listener at once on the calling thread, while d keeps no reference to its
        // listener.
        listener.onStart()
    }

    override fun g(decoded: j0_2<GifDrawable>, options: q1.n_2): j0_2<*> {
        var byteBuffer = (decoded.get().a.a.a as p1.e).d
        // The read-only duplicate has its own position and limit, so reading it below leaves the
        // drawable's buffer position unchanged.
        byteBuffer = byteBuffer.asReadOnlyBuffer()
        val buffer = k2.a_2.a
        val safeArray = if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
            q.f(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
        } else {
            null
        }
        // reuse the backing array only when it holds exactly the buffer's bytes
        val bytes = if (safeArray != null && safeArray.b == 0 && safeArray.c == (safeArray.d as ByteArray).size) {
            byteBuffer.array()
        } else {
            // Copies the bytes from index 0 up to the limit into a new array of exactly that size,
            // whatever the current position is.
            val readOnlyBuffer = byteBuffer.asReadOnlyBuffer()
            val result = ByteArray(readOnlyBuffer.limit())
            (readOnlyBuffer as Buffer).position(0)
            readOnlyBuffer.get(result)
            result
        }
        return  z_2(bytes)
    }

    override fun b() {
    }

    override fun h() {
    }

    override fun c(event: Any?) {
    }

    override fun i(options: q1.n_2?): Int {
        return 1
    }

    override fun k(bitmap: Bitmap?, callback: t1.e?) {
    }

    override fun m(data: Any?, file: File?, options: q1.n_2?): Boolean {
        val drawable: GifDrawable = (data as j0_2<GifDrawable>).get()
        return try {
            // Passes a read-only duplicate, so the write cannot move the position of the
            // drawable's own buffer.
            k2.a_2.d((drawable.a.a.a as p1.e).d.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // Level 5 is Log.WARN, so the failure is logged only when warnings are enabled for the
            // tag, and returning false reports the failure to the caller.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun a(iBinder: IBinder?): Any? {
        val stubValue = i3.k_2.a
        if (iBinder == null) return null
        val queryl = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface")
        // A caller in the same process gets its local l_2 object back; otherwise the binder is
        // wrapped in j_2, whose a field a(Any?) later uses for transact.
        return queryl as? l_2 ?: j_2(iBinder)
    }

    @Throws(RemoteException::class)
    override fun a(idid_aidl_interface: Any?): String? {
        // Null input gives null; otherwise the object must be a j_2, because only its binder field
        // a is used for the transaction.
        var binderInterface = idid_aidl_interface as l_2? ?: return null
        binderInterface = binderInterface as j_2
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        var oaid: String?
        try {
            data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface")
            // Transaction code 3 with flags 0 is a blocking two-way call, and readException
            // rethrows any exception the remote side wrote before the string is read.
            binderInterface.a.transact(3, data, reply, 0)
            reply.readException()
            oaid = reply.readString()
        } finally {
            // Both parcels are recycled even when the transaction or readException throws.
            reply.recycle()
            data.recycle()
        }
        return oaid
    }

}
