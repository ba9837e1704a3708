/*
 * Shows a loaded TikTokRewardAd in the held activity. Each render creates a new verification flag
 * and shares it with a new RewardInteractionListener. If the mediation manager is not ready, it
 * shows a toast and fails the listener with -1.
 */
package reward

import android.app.Activity
import app.ads.AdData2
import app.ads.AdEventListener
import app.ads.AdFailure
import app.ads.AdLoader2
import app.ads.AdCloseHandler
import app.log.LogUtil
import kotlin.jvm.internal.Ref

private const val TAG_REWARD = "CJAdSdk.AdLoad.Reward"

class TikTokRewardRenderer(
    val activity: Activity,
) : AdFailure {

    override fun render(
        ad: AdData2,
        renderCallback: AdCloseHandler
    ) {
        ad as TikTokRewardAd
        val callback = renderCallback as AdEventListener
        val rewardVerified = Ref.BooleanRef()
        ad.nativeAd.mediationManager.run {
            if (isReady) {
                // The listener is attached before showRewardVideoAd, so it is in place when the
                // show events arrive.
                ad.nativeAd.setRewardAdInteractionListener(RewardInteractionListener(
                    ad.nativeAd, this@TikTokRewardRenderer, callback, ad, rewardVerified
                ))

                ad.nativeAd.showRewardVideoAd(activity)
            } else {
                AdLoader2.showToast(activity, "广告加载失败，请重试~")
                LogUtil.debug(TAG_REWARD, "RewardAd is not ready to show, skip.")
                callback.onFail(-1)
            }
        }
    }
}
