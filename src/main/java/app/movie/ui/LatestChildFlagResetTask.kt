package app.movie.ui

import com.ralterix.videogallery.ui.adapter.LatestMainChildAdapter

class LatestChildFlagResetTask(
    val adapter: LatestMainChildAdapter,
    val mode: Int
) : Runnable {
    /**
     * Clears adapter.isAdLoading when run, whatever the mode value.
     */
    override fun run() {
        when (mode) {
            0 -> adapter.isAdLoading = false
            else -> adapter.isAdLoading = false
        }
    }
}
