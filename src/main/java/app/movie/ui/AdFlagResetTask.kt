package app.movie.ui

import com.ralterix.videogallery.ui.adapter.BaseQuickAdAdapter

/**
 * Clears adapter.isAdLoading when run, whatever the mode value.
 */
class AdFlagResetTask(
    val adapter: BaseQuickAdAdapter<*>,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> adapter.isAdLoading = false
            else -> adapter.isAdLoading = false
        }
    }
}
