package app.movie.ui

import android.view.ViewGroup
import app.ads.AdData2
import com.ralterix.videogallery.bean.AdBean
import com.ralterix.videogallery.ui.adapter.BaseQuickAdAdapter

class AdLoadedCallback(
    val bean: AdBean,
    val group: ViewGroup,
    val adapter: BaseQuickAdAdapter
) : (AdData2, Int, Int) -> Unit {
    /**
     * Stores the ad, ignoring flag and value; adapter adLoading clears after 500 ms.
     */
    override fun invoke(ad: AdData2, flag: Int, value: Int) {
        bean.ad = ad
        bean.reward = true
        bean.loading = false
        group.postDelayed(AdFlagResetTask(adapter, 0), 500)
    }
}
