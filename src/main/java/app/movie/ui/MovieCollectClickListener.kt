/*
 * Passes a tap on a movie's collect icon to the list adapter's click listener, with the movie id
 * as a string and its is_collect value. Taps on any other child view do nothing, and both mode
 * branches act the same.
 */
package app.movie.ui

import android.view.View
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.ui.adapter.LatestMainChildAdapter
import com.ralterix.videogallery.ui.adapter.MovieAdapter

class MovieCollectClickListener(
    val movieAdapter: MovieAdapter,
    val listAdapter: LatestMainChildAdapter,
    val mode: Int
) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            0 -> {
                // The movie comes from movieAdapter, not from the adapter argument, so position
                // must be a valid index into movieAdapter.data.
                val bean = movieAdapter.data[position]
                if (view.id == R.id.iv_collect) {
                    // If no listener is set, the call is skipped.
                    listAdapter.clickListener?.invoke(bean.id.toString(), bean.is_collect)
                }
            }
            else -> {
                val bean = movieAdapter.data[position]
                if (view.id == R.id.iv_collect) {
                    listAdapter.clickListener?.invoke(bean.id.toString(), bean.is_collect)
                }
            }
        }
    }
}
