package app.movie.ui

import com.ralterix.videogallery.ui.adapter.BaseQuickAdAdapter

/**
 * Clears adapter.adLoading when run, whatever the mode value.
 */
class AdFlagResetTask(
    val adapter: BaseQuickAdAdapter,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> adapter.adLoading = false
            else -> adapter.adLoading = false
        }
    }
}
