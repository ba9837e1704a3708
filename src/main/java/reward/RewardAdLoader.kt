/*
 * Loads one reward video ad through the ad SDK and suspends the caller until the load finishes.
 * Each load gets a random request id, shows a loading toast and builds a vertical, unmuted ad
 * slot. It then hands a RewardLoadListener the continuation, and that listener resumes it with the
 * result.
 */
package reward

import android.app.Activity
import app.ads.AdLoader
import app.ads.AdLoader2
import app.ads.AdLoadResult
import app.ads.AdSdk
import app.log.LogUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ralterix.videogallery.utils.rewardAdKoin
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class RewardAdLoader : AdLoader {

    /**
     * suspendCoroutine stays suspended until RewardLoadListener resumes the continuation, with
     * either an ErrorInfo or a SuccessResult.
     */
    override suspend fun load(activity: Activity): AdLoadResult = suspendCoroutine { continuation ->
        val requestId = UUID.randomUUID().toString()
        LogUtil.debug("CJAdSdk.AdLoad.Reward", "start to load reward ad, requestId $requestId.")
        AdLoader2.showToast(activity, "加载中，请稍后~")
        val ttadMgr = TTAdSdk.getAdManager()
        val mTTAdNative = ttadMgr.createAdNative(activity)
        // The mediation slot asks for sound on at full volume (1F) with bid notification enabled.
        val adSlot = AdSlot.Builder()
            .setCodeId(rewardAdKoin)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false).setVolume(1F).setBidNotify(true).build()
            )
            .build()

        // The same requestId reaches the listener, so load reports, show reports and the resulting
        // TikTokRewardAd all share one id.
        mTTAdNative.loadRewardVideoAd(adSlot, RewardLoadListener(requestId, activity, continuation))
    }
}
