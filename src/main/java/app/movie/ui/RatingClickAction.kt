/*
 * Click handler that passes onItemClick the Ratings in cachedItems plus this rating's index in the
 * unfiltered list. With cachedItems [ad, r1, r2], clicking r2 gives 2, not its filtered position
 * 1.
 */
package app.movie.ui

import android.view.View
import com.ralterix.videogallery.net.bean.Ratings
import com.ralterix.videogallery.ui.adapter.RatingMovieAdAdapter

/** 点击事件转发（带原始索引） */
class RatingClickAction(
    private val adapter: RatingMovieAdAdapter,
    private val ratings: Ratings
) : (View) -> Unit {
    override fun invoke(v: View) {
        adapter.onItemClick?.invoke(adapter.cachedItems.filterIsInstance<Ratings>(), adapter.cachedItems.indexOf(ratings))
    }
}
