/*
 * Ends a RatingListFragment's refresh and load-more, then sets its empty state from the action
 * code: 0 passes false for both flags, and any other code passes true for both.
 */
package app.async2

import com.ralterix.videogallery.ui.fragment.main.RatingListFragment

internal class RatingActionLambda(
    private val fragment: RatingListFragment,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Both branches finish the refresh and the load-more. They differ only in the
            // empty-state flags.
            0 -> {
                fragment.dataBinding.apply {
                    smartRefreshLayout.finishRefresh()
                    smartRefreshLayout.finishLoadMore()
                }
                fragment.toggleEmptyState(false, false)
            }

            else -> {
                fragment.dataBinding.apply {
                    smartRefreshLayout.finishRefresh()
                    smartRefreshLayout.finishLoadMore()
                }
                fragment.toggleEmptyState(true, true)
                // Only the non-zero branch dismisses the loading indicator; code 0 leaves it as it
                // is.
                fragment.dismissLoading()
            }
        }
    }
}
