/*
 * Singleton no-op callback for MovieAdAdapter ads that ignores the given AdData2.
 */
package app.movie.ui

import app.ads.AdData2

/** 忽略传入广告的空回调 */
object MovieAdIgnoreCallback : (AdData2) -> Unit {
    override fun invoke(it: AdData2) {
    }

}
