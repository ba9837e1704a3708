package app.movie.ui

import android.view.ViewGroup
import app.ads.LoadedAd
import app.callback.AdListener
import com.ralterix.videogallery.ui.adapter.BaseListAdAdapter

class ListAdLoadedAction(
    private val owner: ListAdItem,
    private val group: ViewGroup,
    private val adapter: BaseListAdAdapter
) : AdListener {
    /**
     * index and data are ignored. The item is marked loaded before the adapter flag clears 500 ms
     * later.
     */
    override fun invoke(ad: LoadedAd, index: Int, data: Int) {
        owner.ad = ad
        owner.loaded = true
        owner.loading = false
        group.postDelayed(ResetListAdFlagRunnable(adapter, 0), 500L)
    }
}
