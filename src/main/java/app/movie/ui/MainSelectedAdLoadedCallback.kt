package app.movie.ui

import android.widget.FrameLayout
import app.ads.AdData2
import com.ralterix.videogallery.ui.adapter.MainSelectedAdapter

class MainSelectedAdLoadedCallback(
    val owner: MainSelectedAdItem,
    val layout: FrameLayout,
    val adapter: MainSelectedAdapter
) : (AdData2, Int, Int) -> Unit {
    /**
     * Stores the ad and marks it loaded; flag and value are ignored.
     */
    override fun invoke(ad: AdData2, flag: Int, value: Int) {
        owner.ad = ad
        owner.loaded = true
        owner.loading = false
        // adRequesting clears 500 ms later.
        layout.postDelayed(MainSelectedFlagResetTask(adapter, 0), 500)
    }
}
