package app.movie.ui

import android.widget.FrameLayout
import app.ads.AdData2
import com.ralterix.videogallery.ui.adapter.LatestMainChildAdapter

class LatestAdLoadedCallback(
    val owner: LatestAdItem,
    val layout: FrameLayout,
    val adapter: LatestMainChildAdapter
) : (AdData2, Int, Int) -> Unit {
    /**
     * Stores the ad and marks owner loaded; flag and value are ignored.
     */
    override fun invoke(ad: AdData2, flag: Int, value: Int) {
        owner.ad = ad
        owner.loaded = true
        owner.loading = false
        // adapter.adLoading clears after 500 ms.
        layout.postDelayed(LatestChildFlagResetTask(adapter, 0), 500)
    }
}
