/*
 * Refresh callback for a MovieAdAdapter slot: drops the stored ad, ends loading and sets
 * refreshed. After 500 ms it posts ResetMovieAdFlagRunnable with mode 1, which clears
 * adRequesting.
 */
package app.movie.ui

import android.widget.FrameLayout
import com.ralterix.videogallery.ui.adapter.MovieAdAdapter

/** 广告刷新时清空广告对象和请求状态，并延迟重置 adapter 的请求标志 */
class AdRefreshAction(
    private val owner: MovieAdAdItem,
    private val layout: FrameLayout,
    private val adapter: MovieAdAdapter
) : () -> Unit {
    override fun invoke() {
        owner.ad = null
        owner.loading = false
        owner.refreshed = true
        layout.postDelayed(ResetMovieAdFlagRunnable(adapter, 1), 500L)
    }
}
