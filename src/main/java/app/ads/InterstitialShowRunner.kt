package app.ads

import android.app.Activity
import app.ad.interstitial.TtFullScreenAd as InterstitialAd

/**
 * Loads an ad with [adLoader]. A returned ad is passed to [onAdReady] and
 * shown through [adPresenter] with [adListener]; a failure calls [onFailed].
 */
internal class InterstitialShowRunner(
    private val activity: Activity,
    private val adLoader: AdLoader,
    private val onAdReady: (InterstitialAd) -> Unit,
    private val onFailed: () -> Unit,
    private val adListener: AdCloseHandler,
    private val adPresenter: AdFailure,
) {

    suspend operator fun invoke() {
        // Results other than success or error call neither callback.
        when (val result = adLoader.load(activity)) {
            is SuccessResult -> {
                // Throws ClassCastException if a successful load returns any other ad type.
                val value = result.ad as InterstitialAd
                // onAdReady sees the ad before it is shown.
                onAdReady(value)
                adPresenter.render(value, adListener)
            }
            is ErrorInfo -> onFailed()
        }
    }
}
