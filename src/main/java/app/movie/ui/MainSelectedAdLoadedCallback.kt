/*
 * When an ad arrives, stores it on the item, marks the item loaded and not loading, then schedules
 * the adapter flag reset.
 */
package app.movie.ui

import android.widget.FrameLayout
import app.ads.AdData2
import app.ads.AdListener
import com.ralterix.videogallery.ui.adapter.MainSelectedAdapter

class MainSelectedAdLoadedCallback(
    val owner: MainSelectedAdItem,
    val layout: FrameLayout,
    val adapter: MainSelectedAdapter
) : AdListener {
    override fun invoke(ad: Any?, flag: Any?, value: Any?): Any? {
        owner.ad = ad as AdData2
        owner.loaded = true
        owner.loading = false
        // After 500 ms, MainSelectedFlagResetTask clears the adapter's adRequesting flag on the UI
        // thread.
        layout.postDelayed(MainSelectedFlagResetTask(adapter, 0), 500)
        return Unit
    }
}
