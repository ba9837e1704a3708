/*
 * Refresh callback for a BaseListAdAdapter slot: empties the ListAdItem's ad, ends loading and
 * sets refreshed. 500 ms later ResetListAdFlagRunnable clears adLoading.
 */
package app.movie.ui

import android.view.ViewGroup
import com.ralterix.videogallery.ui.adapter.BaseListAdAdapter

class ListAdRefreshAction(
    private val owner: ListAdItem,
    private val group: ViewGroup,
    private val adapter: BaseListAdAdapter<*>
) : () -> Unit {
    override fun invoke() {
        owner.ad = null
        owner.loading = false
        owner.refreshed = true
        group.postDelayed(ResetListAdFlagRunnable(adapter, 1), 500L)
    }
}
