/*
 * Static wrappers that build a message from a prefix or a caller-supplied StringBuilder and hand
 * it to one of several log calls, plus helpers that fill ad parameter maps and join strings. The
 * methods share no state, but several append into the caller's StringBuilder, so that builder
 * keeps the added text after the call. @JvmStatic lets Java code call each one as a plain static
 * method.
 */
package logging

import com.baidu.mobads.sdk.internal.c_2
import com.bytedance.sdk.djx.core.business.ad.AdKey
import com.bytedance.sdk.djx.core.business.ad.AdManager
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.net.api.ErrCode
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.vcloud.cacheModule.utils.CmLog
import com.google.android.exoplayer2.util.Log
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo
import com.ss.texturerender.TextureRenderLog
import com.ss.ttvideoengine.utils.TTVideoEngineLog
import java.io.File
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.h_2
import kotlin.reflect.KMutableProperty1

/*
 * Shared helpers for logging, string building and ad parameters.
 */
object LogUtils {
    /**
     * Appends the error message, or the text null when it has none, to the caller's builder before
     * warning with CmLog, so jniVersions ends up holding the logged text.
     */
    @JvmStatic fun logLinkError(throwable: UnsatisfiedLinkError, jniVersions: StringBuilder, logTag: String?) {
        jniVersions.append(throwable.message)
        CmLog.w(logTag, jniVersions.toString())
    }

    @JvmStatic fun exists(path: String): Boolean = File(path).exists()

    @JvmStatic fun logVideoInfo(prefix: String, text: String?, tag: String?) {
        TTVideoEngineLog.i(tag, StringBuilder(prefix).append(text).toString())
    }

    @JvmStatic fun logVideoInfoWithInt(builder: StringBuilder, value: Int, tag: String?) {
        builder.append(value)
        TTVideoEngineLog.i(tag, builder.toString())
    }

    /**
     * A null text becomes the four characters null, so lengthWithOffset(null, 2) returns 6.
     */
    @JvmStatic fun lengthWithOffset(text: String?, offset: Int): Int = text.toString().length + offset

    /**
     * Int arithmetic wraps on overflow; for value a (hashCode 97), hash 0 and multiplier 31 the
     * result is 3007.
     */
    @JvmStatic fun hashStep(value: String, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier

    /**
     * Stores key.codeId under name, overwriting any earlier entry for that name, and returns
     * AdManager.inst().
     */
    @JvmStatic fun putCodeId(key: AdKey, params: HashMap<String?, Any?>, name: String?): AdManager {
        params[name] = key.codeId
        return AdManager.inst()
    }

    @JvmStatic fun splashMonitorInfo(status: Int): SplashMonitorInfo = SplashMonitorInfo().setStatus(status)

    /**
     * Null both when params has no entry for key.paramsCode and when that entry is null.
     */
    @JvmStatic fun paramsForKey(key: AdKey, params: Map<*, *>): Any? = params[key.paramsCode]

    @JvmStatic fun mobadsValue(name: String?): Any? = c_2.a().a(name).a()

    /**
     * capacity only sizes the builder's first buffer; longer text still fits because the builder
     * grows.
     */
    @JvmStatic fun joinWithInt(capacity: Int, text: String?, value: Int): String =
        StringBuilder(capacity).append(text).append(value).toString()

    @JvmStatic fun joinStrings(capacity: Int, first: String?, second: String?, third: String?): String =
        StringBuilder(capacity).append(first).append(second).append(third).toString()

    @JvmStatic fun joinWithLong(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()

    @JvmStatic fun joinWithFile(prefix: String, file: File?, suffix: String?): String =
        StringBuilder(prefix).append(file).append(suffix).toString()

    /**
     * Returns the builder itself rather than a String, so more can be appended before toString.
     */
    @JvmStatic fun builderOfStrings(capacity: Int, first: String?, second: String?, third: String?, fourth: String?): StringBuilder =
        StringBuilder(capacity).append(first).append(second).append(third).append(fourth)

    @JvmStatic fun builderWithLong(prefix: String, value: Long, suffix: String?): StringBuilder =
        StringBuilder(prefix).append(value).append(suffix)

    @JvmStatic fun mutableProperty(owner: Class<*>?, name: String?, signature: String?): KMutableProperty1<*, *> =
        Reflection.mutableProperty1(h_2(owner, name, signature))

    /**
     * messageCode picks the message text through ErrCode.msg while errorCode becomes the error's
     * code, so the two may differ; data is passed on with the failure.
     */
    @JvmStatic fun <T> failApiCall(messageCode: Int, errorCode: Int, callback: IApiCallback<T>, data: T) {
        callback.onApiFailure(DJXError.build(errorCode, ErrCode.msg(messageCode)), data)
    }

    @JvmStatic fun logPlayerWarning(capacity: Int, text: String?, value: Int, tag: String?) {
        Log.w(tag, StringBuilder(capacity).append(text).append(value).toString())
    }

    /**
     * toHexString treats value as unsigned: 255 appends ff, and -1 appends ffffffff.
     */
    @JvmStatic fun appendHexAndLogKwad(value: Int, builder: StringBuilder, tag: String?) {
        builder.append(Integer.toHexString(value))
        com.kwad.sdk.core.d.c_2.d(tag, builder.toString())
    }

    @JvmStatic fun putInts(
        first: Int,
        params: HashMap<String?, Any?>,
        firstKey: String?,
        second: Int,
        secondKey: String?,
        third: Int,
        thirdKey: String?,
        fourth: Int,
        fourthKey: String?,
    ) {
        // Keys are written in order, so when two keys are equal the later value wins; for firstKey
        // equal to thirdKey, the map keeps third.
        params[firstKey] = first
        params[secondKey] = second
        params[thirdKey] = third
        params[fourthKey] = fourth
    }

    /**
     * Only fills the caller's builder, in the order code id, text, value, suffix; nothing is
     * logged.
     */
    @JvmStatic fun appendCodeId(key: AdKey, builder: StringBuilder, text: String?, value: Int, suffix: String?) {
        builder.append(key.codeId)
        builder.append(text)
        builder.append(value)
        builder.append(suffix)
    }

    @JvmStatic fun appendCodeIdAndLog(key: AdKey, builder: StringBuilder, text: String?, tag: String?) {
        builder.append(key.codeId)
        builder.append(text)
        LG.d(tag, builder.toString())
    }

    @JvmStatic fun logTextureInfo(prefix: String, value: Int, code: Int, tag: String?) {
        // code goes to TextureRenderLog.i as its first argument, ahead of the tag.
        TextureRenderLog.i(code, tag, StringBuilder(prefix).append(value).toString())
    }

    @JvmStatic fun logException(prefix: String, exception: Exception?, tag: String?) {
        // Appending the exception uses its toString, so the line holds the class name and message
        // but no stack trace; a null exception appends null.
        android.util.Log.e(tag, StringBuilder(prefix).append(exception).toString())
    }

    @JvmStatic fun logKwad(prefix: String, text: String?, tag: String?) {
        com.kwad.sdk.core.d.c_2.d(tag, StringBuilder(prefix).append(text).toString())
    }

    @JvmStatic fun logThrowable(prefix: String, throwable: Throwable?, tag: String?) {
        android.util.Log.e(tag, StringBuilder(prefix).append(throwable).toString())
    }

    @JvmStatic fun logKwadFlag(prefix: String, flag: Boolean, tag: String?) {
        com.kwad.sdk.core.d.c_2.d(tag, StringBuilder(prefix).append(flag).toString())
    }

    /**
     * The int is appended to the caller's builder, which keeps it after the debug line is written.
     */
    @JvmStatic fun logVideoDebugWithInt(builder: StringBuilder, value: Int, tag: String?) {
        builder.append(value)
        TTVideoEngineLog.d(tag, builder.toString())
    }

    @JvmStatic fun logVideoDebugWithText(builder: StringBuilder, text: String?, tag: String?) {
        builder.append(text)
        TTVideoEngineLog.d(tag, builder.toString())
    }
}
