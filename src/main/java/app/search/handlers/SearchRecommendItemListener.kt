package app.search.handlers

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterix.videogallery.event.SearchRecommendEvent
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.activity.search.SearchRecommendFragment

/**
 * 搜索推荐项目监听器
 */
class SearchRecommendItemListener(private val fragment: SearchRecommendFragment, private val mode: Int) : z7.e, d4.b {
    override fun b(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Mode 1 posts the tapped hot keyword as an event. Any other mode opens details for the
        // movie at that position.
        when (mode) {
            1 -> { // 热搜关键词点击
                // The position indexes the adapter list directly.
                val keyword = fragment.hotSearchAdapter.h[position] as String
                p9.e.b().f(SearchRecommendEvent(keyword))
            }
            else -> { // 推荐结果点击跳转详情页面
                DetailActivity.start(fragment.requireContext(), fragment.hotMovies[position].id.toString())
            }
        }
    }
}
