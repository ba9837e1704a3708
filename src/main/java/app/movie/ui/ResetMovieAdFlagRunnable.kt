/*
 * Delayed task from AdLoadedAction and AdRefreshAction that clears the MovieAdAdapter's
 * adRequesting; mode 0 and any other mode behave alike.
 */
package app.movie.ui

import com.ralterix.videogallery.ui.adapter.MovieAdAdapter

/** 重置 adapter 的广告请求标志 */
class ResetMovieAdFlagRunnable(
    private val adapter: MovieAdAdapter,
    private val mode: Int
) : Runnable {
    override fun run() {
        if (mode == 0) {
            adapter.adRequesting = false
        } else {
            adapter.adRequesting = false
        }
    }
}
