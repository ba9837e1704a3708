/*
 * Loads one local splash ad. An error result calls onFallback, and a success passes the ad to
 * onLoaded and then renders it.
 */
package app.ads

import android.app.Activity
import ad.splash.LocalSplashAd

class LocalSplashAdLoader(
    private val activity: Activity,
    private val loader: AdLoader,
    private val config: AdCloseHandler,
    private val presenter: AdFailure,
    private val onFallback: () -> Unit,
    private val onLoaded: (LocalSplashAd) -> Unit
) {
    suspend fun load() {
        when (val result = loader.load(activity)) {
            is ErrorInfo -> onFallback()
            is SuccessResult -> {
                // The cast throws ClassCastException if the loader returns a different ad type.
                val ad = result.ad as LocalSplashAd
                onLoaded(ad)
                // onLoaded runs first, so the caller already holds the ad when rendering starts.
                presenter.render(ad, config)
            }
        }
    }
}
