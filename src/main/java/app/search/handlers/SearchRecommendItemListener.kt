/*
 * Handles item clicks on SearchRecommendFragment lists. Mode 1 posts the tapped hot keyword to the
 * default EventBus as a SearchRecommendEvent, and any other mode opens DetailActivity for the
 * tapped hot movie.
 */
package app.search.handlers

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ralterix.videogallery.event.SearchRecommendEvent
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.activity.search.SearchRecommendFragment
import org.greenrobot.eventbus.EventBus

/**
 * 搜索推荐项目监听器
 */
class SearchRecommendItemListener(private val fragment: SearchRecommendFragment, private val mode: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            1 -> { // 热搜关键词点击
                // This reads from hotSearchAdapter rather than the clicked adapter, so position
                // must index that adapter's data.
                val keyword = fragment.hotSearchAdapter.data[position] as String
                EventBus.getDefault().post(SearchRecommendEvent(keyword))
            }
            else -> { // 推荐结果点击跳转详情页面
                // Here position indexes hotMovies directly, and the movie id goes to
                // DetailActivity as a string.
                DetailActivity.start(fragment.requireContext(), fragment.hotMovies[position].id.toString())
            }
        }
    }
}
