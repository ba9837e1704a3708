/*
 * Handles taps in the detail screen's related-movie list. A plain item tap opens a new
 * DetailActivity for that movie. A tap on the collect icon inside an item calls either
 * cancelCollect or collectMovie on the activity's view model, depending on the item's is_collect
 * flag.
 */
package app.detail

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.ui.activity.detail.DetailActivity

class DetailItemClickListener(val activity: DetailActivity) :
    OnItemClickListener,
    OnItemChildClickListener {

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position indexes movieAdapter.data directly and the element is cast to MovieBean, so
        // the cast throws if the adapter holds another type.
        val bean = activity.movieAdapter.data[position] as MovieBean
        when (view.id) {
            R.id.iv_collect -> {
                // Each branch passes the id as a string plus two DetailActionLambda callbacks with
                // their own modes: 2 and 3 when cancelling, 4 and 5 when collecting.
                if (bean.is_collect) {
                    activity.viewModel.cancelCollect(bean.id.toString(),
                        DetailActionLambda(activity, 2),
                        DetailActionLambda(activity, 3))
                } else {
                    activity.viewModel.collectMovie(bean.id.toString(),
                        DetailActionLambda(activity, 4),
                        DetailActionLambda(activity, 5))
                }
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val bean = activity.movieAdapter.data[position] as MovieBean
        DetailActivity.start(activity, bean.id.toString())
    }
}
