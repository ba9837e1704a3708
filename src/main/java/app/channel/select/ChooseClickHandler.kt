/*
 * Handles ChooseFragment callbacks by kind. Kind 0 feeds a movie response to the adapter and
 * checks for an empty result; other kinds open search with an empty keyword.
 */
package app.channel.select

import android.view.View
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.ui.activity.search.SearchActivity
import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment

/**
 * ChooseFragment 使用的单参数回调，通过 [kind] 分发两段逻辑：
 *  - kind == 0：收到 MovieResp → adapter.updateData + 空状态判定
 *  - 其他：收到点击的 View → 打开 SearchActivity（关键词为空）
 */
class ChooseClickHandler(
    private val fragment: ChooseFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val resp = p1 as MovieResp?
                val list = resp?.list ?: ArrayList<MovieBean>()
                // A null response becomes an empty list, and isLoadMore is passed through so the
                // adapter decides how to merge it.
                fragment.adapter?.updateData(list, fragment.isLoadMore)
                // The check reads sourceData after the update, so an empty load-more page does not
                // show the empty state while earlier items remain; a null adapter counts as empty.
                if ((fragment.adapter?.sourceData ?: ArrayList<MovieBean>()).isEmpty()) {
                    fragment.showEmptyState(true, true)
                }
            }
            else -> {
                p1 as View
                SearchActivity.start(fragment.requireActivity(), "")
            }
        }
    }
}
