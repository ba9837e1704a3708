/*
 * Runnable posted after MainAdapter ad loads that clears isAdLoading; both mode branches make the
 * same assignment.
 */
package app.movie.ui

import com.ralterix.videogallery.ui.adapter.MainAdapter

/** 重置 adapter 的广告请求标志 */
class ResetMainAdFlagRunnable(
    private val adapter: MainAdapter,
    private val mode: Int
) : Runnable {
    override fun run() {
        if (mode == 0) {
            adapter.isAdLoading = false
        } else {
            adapter.isAdLoading = false
        }
    }
}
