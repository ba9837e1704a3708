/*
 * Loads one interstitial: a successful result is cast to InsertAdWrapper, passed to
 * onInterstitialLoaded, then rendered with the close handler, while an error only calls
 * onInterstitialFailed. Any other ad type throws ClassCastException at the cast.
 */
package app.ads

import android.app.Activity
import app.ad.interstitial.InsertAdWrapper

class InterstitialAdLoader(
    private val loader: AdLoader,
    private val activity: Activity,
    private val onInterstitialLoaded: (InsertAdWrapper) -> Unit,
    private val adHolder: AdFailure,
    private val listener: AdCloseHandler,
    private val onInterstitialFailed: () -> Unit,
) {

    suspend fun run() {
        when (val load = loader.load(activity)) {
            is SuccessResult -> {
                val interstitialAdWrapper = load.ad as InsertAdWrapper
                onInterstitialLoaded(interstitialAdWrapper)
                adHolder.render(interstitialAdWrapper, listener)
            }
            is ErrorInfo -> {
                onInterstitialFailed()
            }
        }
    }
}
