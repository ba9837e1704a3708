/*
 * Fills SearchRecommendFragment with loaded data or asks about clearing history, depending on
 * type. Type 0 casts data to MovieResp and appends its movies to hotMovies, and type 1 casts data
 * to a keyword list and refreshes whichever keyword view the app variant uses. Any other type
 * ignores data and opens a confirm dialog whose confirm action runs CLEAR_HISTORY_ACTION.
 */
package app.search.handlers

import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.ui.activity.search.SearchRecommendFragment
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import com.ralterix.videogallery.widget.ListEmptyView
import app.actions.ActionLambda.Companion.CLEAR_HISTORY_ACTION

/**
 * 搜索推荐回调处理器
 */
class SearchRecommendCallback(private val fragment: SearchRecommendFragment, private val type: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> { // 热门电影数据
                val resp = data as MovieResp?
                fragment.hotResultAdapter.setEmptyView(ListEmptyView(fragment.requireContext()).apply { setEmptyText("未搜索到相关内容") })

                // A null response or a null list falls back to an empty list, so the adapter is
                // still notified and can show the empty view.
                val movies = resp?.list ?: arrayListOf<MovieBean>()
                fragment.hotMovies.apply {
                    // Movies are appended without clearing first, so each repeated type 0 callback
                    // adds more entries to hotMovies.
                    addAll(movies)
                }
                fragment.hotResultAdapter.notifyDataSetChanged()
            }
            1 -> { // 热搜关键词
                val keywords = data as ArrayList<String>?
                fragment.hotKeywords.clear()
                // Keywords are replaced, not appended, and null data leaves the list empty.
                fragment.hotKeywords.addAll(keywords ?: arrayListOf())

                // These three variants list keywords in hotSearchAdapter, and every other variant
                // shows them through the tag flow layout.
                if (isBtFilm() || isNationalFilm() || isHappyFilm()) {
                    fragment.hotSearchAdapter.setList(fragment.hotKeywords)
                } else {
                    // 通知标签布局重新加载
                    fragment.hotTagAdapter.notifyDataChanged()
                }
            }
            else -> { // 清空历史记录/清空历史记录对应按钮点击事件
                // Message and title differ per app variant. The national variant puts its question in
                // the title.
                val message = when {
                    // The checks run top to bottom, so a build that matches several variant checks
                    // gets the first matching text.
                    isBtFilm() || isHappyFilm() -> "确定清空搜索记录吗？"
                    isNationalFilm() -> ""
                    isLatestFilm() -> "是否清空搜索记录？"
                    else -> "确定删除所有搜索历史？"
                }

                // This value is passed as the dialog title, not a button label, and variants
                // without a match get an empty title.
                val cancelTxt = when {
                    isBtFilm() -> "清空记录"
                    isHappyFilm() -> "清空"
                    isNationalFilm() -> "是否确定清空历史记录？"
                    else -> ""
                }
                DialogHelper.showAskDialog(fragment.requireActivity(), message, { CLEAR_HISTORY_ACTION() }, title = cancelTxt)
            }
        }
    }
}
