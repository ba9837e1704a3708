package app.ads

import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.umeng.commonsdk.listener.OnGetOaidListener
import app.log.LogUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Receives the OAID from the SDK or from UM, stores it when it is not empty,
 * logs the elapsed time and resumes the waiting coroutine.
 */
internal class OaidCallback(
    private val startTime: Long,
    private val continuation: Continuation<String?>
) : OnGetOaidListener, AppOaidListener {

    /**
     * Both callbacks resume the same continuation, so each instance must receive exactly one of
     * them, once.
     */
    override fun handleOaid(oaid: String?) {
        if (!oaid.isNullOrEmpty()) {
            AdLocalCache.oaid = oaid
            LogUtil.debug(
                "CJAdSdk.Init",
                "load oaid success from SDK, value : $oaid, cost " + (System.currentTimeMillis() - startTime)
            )
        }
        // Resumes even with a null or empty value, so the caller must check it.
        continuation.resume(oaid)
    }

    override fun onGetOaid(oaid: String?) {
        if (!oaid.isNullOrEmpty()) {
            AdLocalCache.oaid = oaid
            LogUtil.debug(
                "CJAdSdk.Init",
                "load oaid success from UM, value : $oaid, cost " + (System.currentTimeMillis() - startTime)
            )
        }
        continuation.resume(oaid)
    }
}
