package callback

import ad.feed.LocalFeedRenderer
import app.ads.AdCloseHandler
import app.ads.AdData2
import android.view.ViewGroup
import app.movie.ui.AdFlagResetTask
import com.ralterix.videogallery.bean.AdBean
import com.ralterix.videogallery.ui.adapter.BaseQuickAdAdapter

/**
 * What runs once a local ad's feedback is taken (ActionClickListener): kind 3 closes the local feed ad of
 * [first] (its renderer): its view leaves the container, and it tells the close handler [second] about the ad [third]; kind 6 ends a failed feed load of
 * BaseQuickAdAdapter [third]: slot [first] stops loading and the adapter flag clears 500 ms later on [second].
 */
class AdFailCallback(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 3 && first is LocalFeedRenderer) {
            first.adContainer.removeAllViews()
            (second as AdCloseHandler).onAdClose(third as AdData2)
        }
        if (kind == 6) {
            (first as AdBean).isLoading = false
            (second as ViewGroup).postDelayed(AdFlagResetTask(third as BaseQuickAdAdapter<*>, 1), 500)
        }
    }
}
