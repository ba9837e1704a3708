/*
 * Loads one full-screen video ad through the ad SDK and suspends the caller until a
 * TtFullScreenLoadListener resumes it. Each call makes a fresh random request id and builds a
 * vertical slot with sound on at full volume. It then passes the id and the continuation to the
 * listener, which resumes with SuccessResult or ErrorInfo.
 */
package app.ad.interstitial

import android.app.Activity
import app.ads.AdLoader
import app.ads.AdLoadResult
import app.ads.AdSdk
import app.log.LogUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ralterix.videogallery.utils.interstitialAdKoin
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class InterstitialLoader : AdLoader {
    /**
     * suspendCoroutine cannot be cancelled, so if the SDK never calls the listener, this call
     * never returns.
     */
    override suspend fun load(activity: Activity): AdLoadResult = suspendCoroutine { continuation ->
        val requestId = UUID.randomUUID()
            .toString()
        LogUtil.debug("CJAdSdk.AdLoad.Insert", "start to load interstitialAd , requestId $requestId.")
        val adNative = TTAdSdk.getAdManager()
            .createAdNative(activity)

        val adSlot = AdSlot.Builder()
            .setCodeId(interstitialAdKoin)  //广告位id
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(1f)
                    .setBidNotify(true)
                    .build()
            )
            .build()
        adNative.loadFullScreenVideoAd(
            adSlot, TtFullScreenLoadListener(
                "CJAdSdk.AdLoad.Insert",
                requestId, this, continuation
            )
        )
    }
}
