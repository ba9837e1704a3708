/*
 * When an ad arrives, stores it on the bean, marks the bean rewarded and not loading, then
 * schedules the adapter flag reset.
 */
package app.movie.ui

import android.view.ViewGroup
import app.ads.AdData2
import app.ads.AdListener
import com.ralterix.videogallery.bean.AdBean
import com.ralterix.videogallery.ui.adapter.BaseQuickAdAdapter

class AdLoadedCallback(
    val bean: AdBean,
    val group: ViewGroup,
    val adapter: BaseQuickAdAdapter<*>
) : AdListener {
    override fun invoke(ad: Any?, flag: Any?, value: Any?): Any? {
        bean.ad = ad as AdData2
        bean.isReward = true
        bean.isLoading = false
        // The delay is 500 ms, and the task runs on the UI thread.
        group.postDelayed(AdFlagResetTask(adapter, 0), 500)
        return Unit
    }
}
