/*
 * On failure, drops the item's ad, stops its loading and marks it for retry, then clears the
 * adapter's adRequesting flag after 500 ms.
 */
package app.movie.ui

import android.widget.FrameLayout
import com.ralterix.videogallery.ui.adapter.MainSelectedAdapter

class MainSelectedAdRetryAction(
    val owner: MainSelectedAdItem,
    val layout: FrameLayout,
    val adapter: MainSelectedAdapter
) : () -> Unit {
    override fun invoke() {
        owner.ad = null
        owner.loading = false
        owner.needRetry = true
        layout.postDelayed(MainSelectedFlagResetTask(adapter, 1), 500)
    }
}
