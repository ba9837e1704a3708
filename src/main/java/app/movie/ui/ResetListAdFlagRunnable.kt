/*
 * Runnable posted by the list ad load and refresh callbacks that sets the adapter's adLoading to
 * false. Modes 0 and 1 do exactly the same.
 */
package app.movie.ui

import com.ralterix.videogallery.ui.adapter.BaseListAdAdapter

/** 重置 adapter 的广告请求标志 */
class ResetListAdFlagRunnable(
    private val adapter: BaseListAdAdapter<*>,
    private val mode: Int
) : Runnable {
    override fun run() {
        if (mode == 0) {
            adapter.adLoading = false
        } else {
            adapter.adLoading = false
        }
    }
}
