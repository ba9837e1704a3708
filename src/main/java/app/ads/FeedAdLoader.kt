package app.ads

import android.app.Activity
import android.view.ViewGroup
import app.log.LogUtil
import app.listener.AdListener
import ad.feed.FeedAd
import ad.feed.FeedAdRenderer
import ad.feed.FeedAdRequest
import kotlinx.coroutines.launch

/**
 * Shows a feed ad in the given container: a pooled [FeedAd] is reused when
 * available, otherwise a new one is loaded.
 */
internal class FeedAdLoader(
    private val onAdReady: (AdData2) -> Unit,
    private val adLoader: AdListener,
    private val onFinished: () -> Unit
) : (Activity, ViewGroup) -> Unit {

    override fun invoke(activity: Activity, adContainer: ViewGroup) {
        // Inner width in pixels, e.g. a 1080 container with 24 padding on each side gives 1032.
        val width = adContainer.width - adContainer.paddingStart - adContainer.paddingRight
        // Fall back to the screen width when the container is not laid out yet.
        val finalWidth = if (width > 0) {
            width
        } else {
            activity.resources.displayMetrics.widthPixels
        }
        LogUtil.debug(
            "CJAdSdk.AdLoad.Feed",
            "startFeedAd calculated width $finalWidth, screenWidth = " + activity.resources.displayMetrics.widthPixels
        )
        val activityHelper = AdLoader.getActivityHelper(activity)
        val adLoader2 = FeedAdRequest(finalWidth)
        val adRenderer = FeedAdRenderer(adContainer, activity)
        val stateful = StatefulAdListener(adLoader, activityHelper, onFinished, 1)
        // The most recently pooled FeedAd is taken, and it is removed after rendering so it is not
        // handed out again.
        val cachedAd = AdLoader.adPool.findLast { it is FeedAd } as FeedAd?
        if (cachedAd != null) {
            LogUtil.debug("CJAdSdk.AdLoad", "load ad success from adPool. ")
            // onAdReady runs before rendering, while the ad is still in the pool.
            onAdReady(cachedAd)
            adRenderer.renderTtAd(cachedAd, stateful)
            AdLoader.adPool.remove(cachedAd)
        } else {
            LogUtil.debug("CJAdSdk.AdLoad", "start to load ad . ")
            // Without a pooled ad, loading runs in AdLoader.scope and this call returns before the
            // ad arrives.
            AdLoader.scope.launch(block = FeedLoadLambda(activity, adLoader2, stateful, adRenderer, onFinished, onAdReady))
        }
    }
}
