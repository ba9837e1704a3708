/*
 * Groups app-wide helpers around shared mutable state in the companion object: the Application, a
 * lazily created ToastHolder, a cached debuggable flag and a cached signing fingerprint. The
 * helpers hash the signing certificate, turn a Drawable into a Glide bitmap resource, tell whether
 * an HTTP method may carry a body, and schedule toasts with a short debounce. The abstract
 * instance side is a character matcher: subclasses supply matchesChar, and apply and indexOfMatch
 * build on it. application must be assigned before showToast runs.
 */
package app.common

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import app.toast.ToastHolder
import market.BusinessIdLoader
import java.lang.reflect.Modifier
import java.security.MessageDigest
import java.util.Locale

abstract class AppUtils {

    companion object {
        /**
         * Passed to BitmapResource instead of the caller's pool when the bitmap was not taken from
         * that pool.
         */
        val emptyRegistry: BitmapPool = BitmapPoolAdapter()
        lateinit var application: Application
        var stateHolder: Any? = null
        var businessIdLoader: BusinessIdLoader? = null
        var toastHelper: ToastHolder? = null
        /**
         * Null until the first showToast, which derives it once from FLAG_DEBUGGABLE and then
         * reuses it.
         */
        var debugEnabled: Boolean? = null
        var initialized = false

        /**
         * Returns the signing certificate's SHA-1 as uppercase hex pairs joined by colons, so
         * bytes 0x0A,0xFF give 0A:FF. A computed value is cached in sSignature, and later calls do
         * not read context. Any exception, a null context included, is printed and gives null
         * without caching, so the next call retries.
         */
        fun getSignature(context: Context?): String? {
            try {
                if (!TextUtils.isEmpty(sSignature)) {
                    return  sSignature
                }
                val info = context!!.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                val signatures = info.signatures
                // Only the first signature is hashed; a null array throws and falls to the catch.
                val cert = signatures!![0].toByteArray()
                val md = MessageDigest.getInstance("SHA1")
                val publicKey = md.digest(cert)
                val hexString = StringBuffer()
                for (i in publicKey.indices) {
                    // Masking with 0xFF maps a signed byte to 0..255, so -1 becomes FF rather than
                    // FFFFFFFF.
                    var appendString = Integer.toHexString(0xFF and publicKey[i].toInt())
                            .uppercase(Locale.US)
                    // Pads one-digit values so each byte takes two chars: 0x0A gives 0A.
                    if (appendString.length == 1) hexString.append("0")
                    hexString.append(appendString)
                    hexString.append(":")
                }
                val result = hexString.toString()
               // Drops the trailing colon; a 20-byte digest yields 59 chars.
               sSignature = result.substring(0, result.length - 1)
                return  sSignature
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }


        /**
         * Wraps the bitmap of a BitmapDrawable as is. An Animatable yields null. Any other
         * drawable is drawn into a bitmap taken from the pool. BitmapResource.obtain returns null
         * for a null bitmap.
         */
        fun drawableToBitmap(
                pool: BitmapPool, drawable: Drawable, width: Int, height: Int): Resource<Bitmap>? {
            val current = drawable.getCurrent()
            val bitmap: Bitmap?
            val recycleOriginal: Boolean
            if (current is BitmapDrawable) {
                bitmap = (current as BitmapDrawable).bitmap
                recycleOriginal = false
            } else if (current is Animatable) {
                bitmap = null
                recycleOriginal = false
            } else {
                var targetWidth = width
                var targetHeight = height
                // Per the log text, Int.MIN_VALUE means original size. Asking for original size
                // when the drawable reports no intrinsic size gives null.
                if (width == Int.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                    if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                        Log.w("DrawableToBitmap",
                                "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width")
                    }
                    bitmap = null
                } else if (height == Int.MIN_VALUE && current.getIntrinsicHeight() <= 0) {
                    if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                        Log.w("DrawableToBitmap",
                                "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height")
                    }
                    bitmap = null
                } else {
                    // Positive intrinsic sizes override the request: width 100 with intrinsic 48
                    // draws at 48, while intrinsic -1 keeps 100.
                    if (current.getIntrinsicWidth() > 0) {
                        targetWidth = current.getIntrinsicWidth()
                    }
                    if (current.getIntrinsicHeight() > 0) {
                        targetHeight = current.getIntrinsicHeight()
                    }
                    // Glide's shared lock serializes drawing onto bitmaps; the finally block
                    // releases it even if draw throws.
                    val lock = TransformationUtils.getBitmapDrawableLock()
                    lock.lock()
                    bitmap = pool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                    try {
                        val canvas = Canvas(bitmap!!)
                        current.setBounds(0, 0, targetWidth, targetHeight)
                        current.draw(canvas)
                        canvas.setBitmap(null)
                    } finally {
                        lock.unlock()
                    }
                }
                recycleOriginal = true
            }

            // Bitmaps drawn here came from pool, so they go back to it when the resource is
            // recycled.
            return BitmapResource.obtain(bitmap, if (recycleOriginal) pool else emptyRegistry)
        }

        var sSignature: String? = ""

        /**
         * checkMethod
         *
         * @param method method
         * @return `true` for support body，otherwise `false`
         */
        fun allowsBody(method: String): Boolean {
            // The comparison is case-sensitive: only exact GET and HEAD return false.
            return method != "GET"
                    && method != "HEAD"
        }

        /**
         * Ignores null or empty messages. It stores the message on the shared holder and reposts
         * showRunnable 200 ms later, so calls closer together than that leave one pending run. In
         * debuggable builds it also logs a stack location with the message.
         */
        fun showToast(message: String?) {
            if (message == null || message.isEmpty()) {
                return
            }
            if (toastHelper == null) {
                toastHelper = ToastHolder()
            }

            if (debugEnabled == null) {
                debugEnabled =
                    0 != application.getApplicationInfo().flags and ApplicationInfo.FLAG_DEBUGGABLE
            }
            if (debugEnabled!!) {
                // Logs the first frame that has a positive line number and whose class loads and
                // is not ToastHolder, AppUtils, an interface or abstract. A frame whose class
                // cannot be loaded is printed and skipped.
                for (element in Throwable().stackTrace) {
                    val lineNumber = element.lineNumber
                    if (lineNumber > 0) {
                        val className = element.className
                        try {
                            val clazz: Class<*> = Class.forName(className)
                            if (ToastHolder::class.java != clazz
                                && AppUtils::class.java != clazz
                                && !clazz.isInterface
                                && !Modifier.isAbstract(clazz.modifiers)
                            ) {
                                Log.i(
                                    "ToastUtils",
                                    "(" + element.fileName + ":" + lineNumber + ") " + message
                                )
                                break
                            }
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            val holder = toastHelper!!
            holder.message = message
            // replace any pending show with a new one after a short delay
            val handler = ToastHolder.handler
            handler.removeCallbacks(holder.showRunnable)
            handler.postDelayed(holder.showRunnable, 200L)
        }
    }

    fun apply(input: Char): Boolean {
        return matchesChar(input)
    }

    /**
     * Returns the index of the first character at or after flags that matchesChar accepts, else
     * -1. flags must lie in 0..length: flags equal to length returns -1, and anything outside
     * throws IllegalArgumentException. For example, a digit matcher on "ab1" from 0 gives 2.
     */
    fun indexOfMatch(methodWrapper: CharSequence, flags: Int): Int {
        var paramInt = flags
        val methodWrappers = methodWrapper.length
        require(paramInt in 0..methodWrappers) { "index $paramInt out of 0..$methodWrappers" }
        var i = paramInt
        while (i < methodWrappers) {
            val ch = methodWrapper[i]
            if (matchesChar(ch)) return i
            i += 1
        }
        return -1
    }

    abstract fun matchesChar(ch: Char): Boolean

}
