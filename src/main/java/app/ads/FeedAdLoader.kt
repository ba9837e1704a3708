package app.ads

import android.app.Activity
import android.view.ViewGroup
import app.log.LogUtil
import ad.feed.TtFeedAdHolder
import ad.feed.FeedAdRenderer
import ad.feed.TtFeedAdLoader
import kotlinx.coroutines.launch

/**
 * Shows a feed ad in the given container: a pooled [TtFeedAdHolder] is reused when
 * available, otherwise a new one is loaded.
 */
internal class FeedAdLoader(
    private val onAdReady: (AdData2) -> Unit,
    private val adLoader: AdListener,
    private val onFinished: () -> Unit
) : (Activity, ViewGroup) -> Unit {

    override fun invoke(activity: Activity, adContainer: ViewGroup) {
        // Inner width in pixels, e.g. a 1080 container with 24 padding on each side gives 1032.
        val width = adContainer.width - adContainer.paddingStart - adContainer.paddingEnd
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
        val activityHelper = AdLoader2.getActivityHelper(activity)
        val adLoader2 = TtFeedAdLoader(finalWidth)
        val adRenderer = FeedAdRenderer(adContainer, activity)
        val stateful = AdCallbackDispatcher(adLoader, activityHelper, onFinished, 1)
        // The most recently pooled TtFeedAdHolder is taken, and it is removed after rendering so it is not
        // handed out again.
        val cachedAd = AdLoader2.adPool.findLast { it is TtFeedAdHolder } as TtFeedAdHolder?
        if (cachedAd != null) {
            LogUtil.debug("CJAdSdk.AdLoad", "load ad success from adPool. ")
            // onAdReady runs before rendering, while the ad is still in the pool.
            onAdReady(cachedAd)
            adRenderer.renderTtAd(cachedAd, stateful)
            AdLoader2.adPool.remove(cachedAd)
        } else {
            LogUtil.debug("CJAdSdk.AdLoad", "start to load ad . ")
            // Without a pooled ad, loading runs in AdLoader2.scope and this call returns before the
            // ad arrives.
            AdLoader2.scope.launch { FeedLoadLambda(adLoader2, activity, onAdReady, adRenderer, stateful, onFinished)() }
        }
    }
}
