/*
 * Handles clicks for both the banner and the four movie grids. A banner click opens DetailActivity
 * with the Banner's link. A grid click opens it with the clicked movie's id turned into a string.
 * Every kind branch makes the same call, so kind does not change the behaviour.
 */
package app.home

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralterix.videogallery.net.bean.Banner
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.adapter.HomeMovieAdapter
import com.ralterix.videogallery.ui.fragment.HomeFragment
import com.youth.banner.listener.OnBannerListener

class HomeItemListener(
    val fragment: HomeFragment,
    val kind: Int,
) : OnBannerListener<Any>,
    OnItemClickListener {

    /**
     * The data is cast to Banner, so this only works for banners whose items are Banner objects.
     */
    override fun OnBannerClick(data: Any?, position: Int) {
        DetailActivity.start(
            fragment.requireActivity(),
            (data as Banner).link
        )
    }

    /**
     * The position indexes the adapter's data, which the grid observers fill with three movies, so
     * it runs from 0 to 2.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position:
    Int) {
        when (kind) {
            1 ->     DetailActivity.start(
                fragment.requireActivity(),
                (adapter as HomeMovieAdapter).data[position].id
                    .toString()
            )
            2 ->      DetailActivity.start(
                fragment.requireActivity(),
                (adapter as HomeMovieAdapter).data[position].id
                    .toString()
            )
            3 ->       DetailActivity.start(
                fragment.requireActivity(),
                (adapter as HomeMovieAdapter).data[position].id
                    .toString()
            )
            else ->        DetailActivity.start(
                fragment.requireActivity(),
                (adapter as HomeMovieAdapter).data[position].id
                    .toString()
            )
        }
    }
}
