/*
 * Supplies tag views for a flow layout from a list of strings. When type is 0 it inflates a search
 * history item, and for any other type a hot search item. getView hands off to createTagView,
 * which sets the tag text and returns the inflated root.
 */
package app.search.handlers

import android.view.LayoutInflater
import android.view.View
import com.ralterix.videogallery.databinding.ItemSearchHistoryBinding
import com.ralterix.videogallery.databinding.ItemSearchHotBinding
import com.ralterix.videogallery.ui.activity.search.SearchRecommendFragment
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 搜索标签适配器
 */
class SearchTagAdapter(private val fragment: SearchRecommendFragment, list: ArrayList<String>, private val type: Int) : TagAdapter<String>(list) {

    override fun getView(parent: FlowLayout?, position: Int, data: String?): View {
        return createTagView(data)
    }

    /**
     * 创建标签视图
     */
    fun createTagView(data: String?): View {
        return when (type) {
            0 -> { // 搜索历史
                // A null parent with attachToRoot false returns the root view unattached.
                val tagBinding = ItemSearchHistoryBinding.inflate(LayoutInflater.from(fragment.requireActivity()), null, false)
                // A null tag string is shown as empty text.
                tagBinding.tagView.text = data ?: ""
                tagBinding.root
            }
            else -> { // 热门搜索
                val tagBinding = ItemSearchHotBinding.inflate(LayoutInflater.from(fragment.requireActivity()), null, false)
                tagBinding.tagView.text = data ?: ""
                tagBinding.root
            }
        }
    }
}
