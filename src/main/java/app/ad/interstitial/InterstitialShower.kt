/*
 * Shows a loaded full-screen ad in the given activity, attaching TtFullScreenInteractionListener
 * first so that show and close events reach the render callback. An ad whose mediation manager is
 * not ready is closed at once.
 */
package app.ad.interstitial

import android.app.Activity
import app.ads.AdCloseHandler
import app.ads.AdData2
import app.ads.AdFailure

class InterstitialShower(val activity: Activity) : AdFailure {
    override fun render(adData: AdData2, renderCallback: AdCloseHandler) {
        val adWrapper = adData as TtFullScreenAd
        val ad = adWrapper.ad
        if (ad.mediationManager.isReady) {
            ad.setFullScreenVideoAdInteractionListener(
                TtFullScreenInteractionListener(
                    ad,
                    this,
                    renderCallback,
                    adWrapper
                )
            )
            ad.showFullScreenVideoAd(activity)
        } else {
            renderCallback.onAdClose(adWrapper)
        }
    }
}
