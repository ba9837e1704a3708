/*
 * A single shared callback that takes an ad and does nothing with it.
 */
package app.movie.ui

import app.ads.AdData2

object IgnoreAdAction : (AdData2) -> Unit {
    override fun invoke(ad: AdData2) = Unit
}
