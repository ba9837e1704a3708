/*
 * On failure, drops the item's ad, stops its loading, marks it for retry and posts
 * ResetMainAdFlagRunnable with mode 1 after 500 ms.
 */
package app.movie.ui

import android.widget.FrameLayout
import com.ralterix.videogallery.ui.adapter.MainAdapter

class AdRetryAction(
    val state: MainAdItem,
    val layout: FrameLayout,
    val adapter: MainAdapter
) : () -> Unit {
    override fun invoke() {
        state.ad = null
        state.loading = false
        state.needRetry = true
        layout.postDelayed(ResetMainAdFlagRunnable(adapter, 1), 500)
    }
}
