/*
 * Opens DetailActivity for the tapped movie, passing its id as a string and the held
 * RecyclerView's context. Every mode, whether 0, 1, 2 or any other value, takes the same steps.
 */
package app.movie.ui

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.adapter.MovieAdapter
import android.view.View
import com.chad.library.adapter.base.listener.OnItemClickListener

class MovieItemClickListener(
    val movieAdapter: MovieAdapter,
    val view: RecyclerView,
    val mode: Int
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            0 -> {
                // The movie comes from movieAdapter.data at this position, not from the adapter
                // argument.
                val bean = movieAdapter.data[position]
                // this.view is the RecyclerView field, because the parameter named view hides it.
                DetailActivity.start(this.view.context, bean.id.toString())
            }
            1 -> {
                val bean = movieAdapter.data[position]
                DetailActivity.start(this.view.context, bean.id.toString())
            }
            2 -> {
                val bean = movieAdapter.data[position]
                DetailActivity.start(this.view.context, bean.id.toString())
            }
            else -> {
                val bean = movieAdapter.data[position]
                DetailActivity.start(this.view.context, bean.id.toString())
            }
        }
    }
}
