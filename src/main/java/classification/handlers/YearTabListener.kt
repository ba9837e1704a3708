/*
 * Handles a pick in the year tab row: the tab's id becomes the activity's sortId, paging restarts
 * at page 1 and the movie list reloads.
 */
package classification.handlers

import com.google.android.material.tabs.TabLayout
import com.ralterix.videogallery.ui.activity.classification.ClassificationActivity

class YearTabListener(private val activity: ClassificationActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        // The tag must be a non-null Int, as TabListsPopulator sets it, or this cast throws.
        activity.sortId = tab.tag as Int
        activity.page = 1
        activity.isLoadingMore = false
        // The scroll to the top is posted 500 ms after this reload call returns.
        activity.loadMovies("onYearTabSelected")
        (activity.dataBinding.mustYearTab).postDelayed(ScrollToTopTask(activity, 2), 500L)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
