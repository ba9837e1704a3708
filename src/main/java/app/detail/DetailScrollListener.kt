/*
 * Shows the detail screen's top title once the vertical scroll reaches a threshold and hides it
 * with GONE below that. The threshold is 280 in the national flavor and 44 otherwise, converted by
 * dp().
 */
package app.detail

import android.view.View
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.utils.dp

/** 滚动超过阈值后显示顶部标题，否则隐藏。 */
class DetailScrollListener(val activity: DetailActivity) : View.OnScrollChangeListener {

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val scroll_threshold =
            if (com.ralterix.videogallery.utils.isNationalFilm()) 280 else 44
        // Only scrollY is compared, so horizontal scrolling has no effect, and the visibility is
        // reassigned on every scroll event.
        if (scrollY >= scroll_threshold.dp()) {
            activity.dataBinding.mustTitleTv.visibility = View.VISIBLE
        } else {
            activity.dataBinding.mustTitleTv.visibility = View.GONE
        }
    }
}
