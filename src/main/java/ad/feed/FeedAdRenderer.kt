/*
 * Shows a loaded TtFeedAdHolder feed ad. render casts the generic ad and hands it to renderTtAd,
 * which supports only express ads: it attaches dislike and render listeners that report to the
 * caller's AdCloseHandler, then starts rendering.
 */
package ad.feed

import android.app.Activity
import android.view.ViewGroup
import app.ads.AdCloseHandler
import app.ads.AdData2
import app.ads.AdFailure

class FeedAdRenderer(val adContainer: ViewGroup, private val activity: Activity) :
    AdFailure {

    override fun render(ad: AdData2, renderCallback: AdCloseHandler) {
        // Any AdData2 other than TtFeedAdHolder throws ClassCastException here.
        renderTtAd(ad as TtFeedAdHolder, renderCallback)
    }

    /**
     * 穿山甲信息流广告
     */
    fun renderTtAd(ad: TtFeedAdHolder, renderCallback: AdCloseHandler) {
        val ttNativeAd = ad.nativeAd
        if (ttNativeAd.mediationManager.isExpress) {
            // Both listeners are attached before render() so they are in place for the render
            // outcome.
            ttNativeAd.setDislikeCallback(
                activity,
                FeedDislikeListener(renderCallback, ad, this)
            )
            ttNativeAd.setExpressRenderListener(FeedRenderListener(renderCallback, ad, this))
            ttNativeAd.render()
        } else {
            // Non-express ads fail at once with code -1 and nothing is rendered.
            renderCallback.onError(-1, "自渲染暂不支持")
        }
    }

    companion object {

        /**
         * 在这里持有广告的强引用，保证不会被 gc。
         */
        @JvmField
        val renderedAds = HashSet<String>()

    }


}
