package app.movie.ui

import app.ads.LoadedAd

/** 忽略传入广告的空回调 */
object MovieAdIgnoreCallback : (LoadedAd) -> Unit {
    /**
     * Empty body: the ad is discarded, and one shared instance serves every caller.
     */
    override fun invoke(it: LoadedAd) {
    }

}
