/*
 * When run, clears the adapter's adRequesting flag; mode 0 and every other mode take the same
 * step.
 */
package app.movie.ui

import com.ralterix.videogallery.ui.adapter.MainSelectedAdapter

class MainSelectedFlagResetTask(
    val adapter: MainSelectedAdapter,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> adapter.adRequesting = false
            else -> adapter.adRequesting = false
        }
    }
}
