/*
 * Bridges callbacks into ClassificationActivity. Mode 0 takes a movie response and updates the
 * list. Mode 1 and every other mode treat the argument as a clicked View: mode 1 closes the page,
 * and other modes open search with an empty query.
 */
package classification.handlers

import android.view.View
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.ui.activity.classification.ClassificationActivity
import com.ralterix.videogallery.ui.activity.search.SearchActivity

class ClassificationCallback(
    private val activity: ClassificationActivity,
    private val mode: Int
) : Function1<Any?, Any?> {
    // Click handling: mode 1 closes the page, other modes open the search page
    operator fun invoke(view: View) {
        when (mode) {
            1 -> activity.finish()
            else -> SearchActivity.start(activity, "")
        }
    }
    
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // A null response or a null list counts as an empty page.
                val movieList = (p1 as MovieResp?)?.list ?: arrayListOf()
                
                activity.movieAdapter?.updateData(movieList, activity.isLoadingMore)
                // The empty state is judged on the adapter's sourceData after updateData, not on
                // this response alone; a null adapter counts as empty.
                if ((activity.movieAdapter?.sourceData ?: arrayListOf()).isEmpty()) {
                    activity.updateEmptyState(isEmpty = true, isRefresh = true)
                }
                activity.dismissLoading()
                activity.isLoading = false
                Unit
            }
            1 -> this(p1 as View)
            else -> this(p1 as View)
        }
    }
}
