/*
 * Load callback for a MovieAdAdapter slot: stores the delivered ad in its MovieAdAdItem and marks
 * it loaded and not loading. Half a second later ResetMovieAdFlagRunnable clears the adapter's
 * adRequesting.
 */
package app.movie.ui

import android.widget.FrameLayout
import app.ads.AdData2
import app.ads.AdListener
import com.ralterix.videogallery.ui.adapter.MovieAdAdapter

/** 广告加载成功后保存广告对象，并延迟重置 adapter 的请求标志 */
class AdLoadedAction(
    private val owner: MovieAdAdItem,
    private val layout: FrameLayout,
    private val adapter: MovieAdAdapter
) : AdListener {
    override fun invoke(ad: Any?, index: Any?, data: Any?): Any? {
        // The unchecked cast throws if ad is null or not an AdData2.
        owner.ad = ad as AdData2
        owner.loaded = true
        owner.loading = false
        layout.postDelayed(ResetMovieAdFlagRunnable(adapter, 0), 500L)
        return Unit
    }
}
