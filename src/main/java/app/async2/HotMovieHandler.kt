/*
 * Handles the hot-movie response for SelectedFragment: mode 0 rebuilds the main adapter so every
 * movie is followed by an ad placeholder, records a position per movie, then sets the empty state
 * and closes loading; any other mode ignores the response and opens the video list screen.
 */
package app.async2

import android.content.Intent
import app.movie.ui.MainSelectedAdItem
import com.ralterix.videogallery.net.bean.HotMovieResp
import com.ralterix.videogallery.ui.activity.video.VideoListActivity
import com.ralterix.videogallery.ui.fragment.main.SelectedFragment

/**
 * 按 mode 区分的回调：
 * mode=0 用热门影片列表刷新适配器，列表为空时显示空视图；其余 mode 打开 [VideoListActivity]。
 */
class HotMovieHandler(
    private val mode: Int,
    private val fragment: SelectedFragment
) : (@ParameterName(name = "it") Any?) -> Unit {

    override fun invoke(response: Any?) {
        when (mode) {
            0 -> {
                // A null response or null list becomes an empty list instead of failing.
                val movies = (response as HotMovieResp?)?.list ?: arrayListOf()
                // The !! throws if the fragment has no adapter yet.
                val mainAdapter = fragment.mainAdapter!!
                mainAdapter.items.clear()
                mainAdapter.extraItems.clear()
                var index = 0
                for (movie in movies) {
                    mainAdapter.items.add(movie)
                    // Each movie takes two slots: the movie at 2*index and its ad placeholder
                    // right after it.
                    mainAdapter.items.add(MainSelectedAdItem())
                    mainAdapter.cachedItems.add(index + 1)
                    index += 1
                }
                mainAdapter.notifyDataSetChanged()
                // extraItems is filled after notifyDataSetChanged and decides the empty state, so no
                // movies shows the network-error view.
                mainAdapter.extraItems.addAll(movies)
                if ((fragment.mainAdapter?.extraItems ?: arrayListOf()).isEmpty()) {
                    fragment.toggleEmptyState(isEmpty = true, haveData = true)
                }
                fragment.dismissLoading()
            }

            else -> {
                fragment.startActivity(Intent(fragment.activity, VideoListActivity::class.java))
            }
        }
    }
}
