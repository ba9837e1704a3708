/*
 * Requests one feed ad from TTAdSdk sized to the given width, and suspends until the SDK's
 * callback answers through FeedAdLoadListener.
 */
package ad.feed

import android.app.Activity
import app.ads.AdLoadResult
import app.ads.AdLoader
import app.ads.AdSdk
import app.log.LogUtil
import app.log.toDp
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ralterix.videogallery.utils.feedAdKoin
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class TtFeedAdLoader(private val width: Int) : AdLoader {
    override suspend fun load(activity: Activity): AdLoadResult {
        // A fresh random id for each load ties this request's log lines to the holder built from
        // it.
        val requestId = UUID.randomUUID().toString()
        LogUtil.debug("CJAdSdk.AdLoad.Feed", "FeedAd start to load , requestId $requestId")
        // The continuation goes to FeedAdLoadListener, and the coroutine stays suspended until
        // that listener resumes it.
        return suspendCoroutine { continuation ->
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)
            // The express size takes the width in dp, while the image size takes the raw width. A
            // height of 0 leaves the height open. The slot id comes from the ad config's
            // feedAdKoin.
            val adSlot = AdSlot.Builder()
                .setCodeId(AdSdk.getAdConfig().run { feedAdKoin })
                .setExpressViewAcceptedSize((width.toDp()).toFloat(), 0f)
                .setImageAcceptedSize(width, 0)
                .setAdCount(1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(false)
                        .setVolume(1F)
                        //竞价广告，对应开启竞价
                        .setBidNotify(true)
                        .build()
                ).build()
            adNative.loadFeedAd(adSlot, FeedAdLoadListener(requestId, continuation))
        }
    }

}
