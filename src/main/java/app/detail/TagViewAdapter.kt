/*
 * Supplies tag views for a TagFlowLayout, inflating one of three item layouts chosen by type and
 * setting its tagView text to the item, with null becoming empty. Since source is untyped and is
 * cast only inside createTagView, a type that does not match the source's class throws
 * ClassCastException when the first tag is drawn. Type 0 needs a DetailActivity, type 1 a
 * CollectAdapter, and any other value a SearchResultMovieAdapter.
 */
package app.detail

import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterix.videogallery.databinding.ItemCollectTagBinding
import com.ralterix.videogallery.databinding.ItemDetailTagBinding
import com.ralterix.videogallery.databinding.ItemSearchResultTagBinding
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.adapter.CollectAdapter
import com.ralterix.videogallery.ui.adapter.SearchResultMovieAdapter
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 标签适配器：按 [type] 选择标签布局。source 为对应的源对象
 * （DetailActivity / CollectAdapter / SearchResultMovieAdapter），按 [type] 强转使用。
 */
class TagViewAdapter private constructor(
    list: List<String>,
    val source: Any,
    val type: Int
) : TagAdapter<String>(list) {
    /**
     * Public constructor for list adapters. It takes the adapter first, unlike the private
     * constructor, and the caller must pass a type that matches the adapter's class.
     */
    constructor(adapter: BaseQuickAdapter<*, *>, list: List<String>, type: Int) : this(list, adapter, type)

    /** 详情页使用：type 固定为 0。 */
    constructor(list: ArrayList<String>, ctx: DetailActivity) : this(list, ctx, 0)

    /**
     * Each branch calls createTagView, which performs the same switch on type itself.
     */
    override fun getView(parent: FlowLayout, position: Int, item: String?): View {
        return when (type) {
            0 -> createTagView(item)  // DetailActivity
            1 -> createTagView(item)  // CollectAdapter type=1
            else -> createTagView(item)  // SearchResultMovieAdapter type=2
        }
    }

    fun createTagView(item: String?): View {
        return when (type) {
            0 -> {
                // Each branch inflates with a null parent and attachToRoot false, so the returned
                // root is unattached and gets no layout params from a parent.
                val inflater = LayoutInflater.from(source as DetailActivity)
                val binding = ItemDetailTagBinding.inflate(inflater, null, false)
                binding.tagView.text = item ?: ""
                binding.root
            }
            1 -> {
                val inflater = LayoutInflater.from((source as CollectAdapter).context)
                val binding = ItemCollectTagBinding.inflate(inflater, null, false)
                binding.tagView.text = item ?: ""
                binding.root
            }
            else -> {
                val inflater = LayoutInflater.from((source as SearchResultMovieAdapter).context)
                val binding = ItemSearchResultTagBinding.inflate(inflater, null, false)
                binding.tagView.text = item ?: ""
                binding.root
            }
        }
    }
}
