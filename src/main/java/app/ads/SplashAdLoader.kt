/*
 * Loads a splash ad. An error calls onFallback, and a success passes the ad to onLoaded before the
 * presenter renders it.
 */
package app.ads

import android.app.Activity
import ad.splash.CsjSplashAdWrapper as SplashAd

class SplashAdLoader(
    private val activity: Activity,
    private val loader: AdLoader,
    private val config: AdCloseHandler,
    private val presenter: AdFailure,
    private val onFallback: () -> Unit,
    private val onLoaded: (SplashAd) -> Unit
) {
    suspend fun load() {
        when (val result = loader.load(activity)) {
            is ErrorInfo -> onFallback()
            is SuccessResult -> {
                // The cast throws ClassCastException when the loader returns a result that is not
                // a splash ad.
                val ad = result.ad as SplashAd
                onLoaded(ad)
                presenter.render(ad, config)
            }
        }
    }
}
