/*
 * Shows a CSJ splash ad: render casts the ad to CsjSplashAdWrapper and attaches a
 * SplashAdListenerImpl so SDK callbacks reach the render callback. It then makes the splash view
 * the container's only child; with no view, only the listener is set.
 */
package ad.splash

import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdCloseHandler
import app.ads.AdData2
import app.ads.AdFailure
import app.log.AdUtils

class SplashAdRenderer(adContainer: FrameLayout) : AdFailure {
    private val container: ViewGroup = adContainer
    override fun render(ad: AdData2, renderCallback: AdCloseHandler) {
        val csjAdWrapper: CsjSplashAdWrapper = ad as CsjSplashAdWrapper
        csjAdWrapper.splashAd.setSplashAdListener(SplashAdListenerImpl(csjAdWrapper, renderCallback))
        csjAdWrapper.adView?.let {
            AdUtils.removeFromParent(it)
            container.removeAllViews()
            container.addView(it)
        }
    }
}
