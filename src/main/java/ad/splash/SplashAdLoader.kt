/*
 * Loads a splash ad by suspending until the SDK listener resumes with either a success or an error
 * result.
 */
package ad.splash

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdLoadResult
import app.ads.AdLoader
import app.log.LogUtil
import com.bytedance.sdk.openadsdk.TTAdSdk
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class SplashAdLoader(adContainer: FrameLayout, val isFirst: Boolean) : AdLoader {
    val adContainer: ViewGroup = adContainer

    /**
     * Each call creates a fresh random request id, which the logs and reports use to tie the
     * callbacks to this load.
     */
    override suspend fun load(activity: Activity): AdLoadResult = suspendCoroutine { continuation ->
        val requestId = UUID.randomUUID().toString()
        LogUtil.debug("CJAdSdk.AdLoad.Splash", "SplashAd start to load requestId $requestId")
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        // Posting to the container makes the request run on the view's UI queue, after any pending
        // layout that may give it a real size.
        adContainer.post(SplashAdLoadTask(this, activity, adNative, requestId, continuation))
    }
}
