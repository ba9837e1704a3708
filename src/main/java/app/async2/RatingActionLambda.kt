package app.async2

import com.ralterix.videogallery.databinding.FragmentRatingListBinding
import com.ralterix.videogallery.ui.fragment.main.RatingListFragment

internal class RatingActionLambda(
    private val fragment: RatingListFragment,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Both branches call i() then j() on the refresh layout. They differ only in the
            // empty-state flags.
            0 -> {
                (fragment.getDataBinding() as FragmentRatingListBinding).apply {
                    smartRefreshLayout.i()
                    smartRefreshLayout.j()
                }
                fragment.toggleEmptyState(false, false)
            }

            else -> {
                (fragment.getDataBinding() as FragmentRatingListBinding).apply {
                    smartRefreshLayout.i()
                    smartRefreshLayout.j()
                }
                fragment.toggleEmptyState(true, true)
                // Only a non-zero action also dismisses loading.
                fragment.dismissLoading()
            }
        }
    }
}
