/*
 * Load callback for a BaseListAdAdapter slot: casts the ad to AdData2, which throws on null, then
 * stores it and marks the ListAdItem loaded and not loading. 500 ms later ResetListAdFlagRunnable
 * clears adLoading.
 */
package app.movie.ui

import android.view.ViewGroup
import app.ads.AdData2
import app.ads.AdListener
import com.ralterix.videogallery.ui.adapter.BaseListAdAdapter

class ListAdLoadedAction(
    private val owner: ListAdItem,
    private val group: ViewGroup,
    private val adapter: BaseListAdAdapter<*>
) : AdListener {
    override fun invoke(ad: Any?, index: Any?, data: Any?): Any? {
        owner.ad = ad as AdData2
        owner.loaded = true
        owner.loading = false
        group.postDelayed(ResetListAdFlagRunnable(adapter, 0), 500L)
        return Unit
    }
}
