/*
 * Refresh callback for a LatestMainChildAdapter ad slot: clears the LatestAdItem's ad and loading
 * flag and marks it refreshed. It then schedules LatestChildFlagResetTask with mode 1 after 500
 * ms.
 */
package app.movie.ui

import android.widget.FrameLayout
import com.ralterix.videogallery.ui.adapter.LatestMainChildAdapter

class LatestAdRefresh(
    private val owner: LatestAdItem,
    private val layout: FrameLayout,
    private val adapter: LatestMainChildAdapter
) : () -> Unit {
    override fun invoke() {
        owner.ad = null
        owner.loading = false
        owner.refreshed = true
        layout.postDelayed(LatestChildFlagResetTask(adapter, 1), 500L)
    }
}
