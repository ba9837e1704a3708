/*
 * Completion callback for SearchResultFragment that ends the refresh layout's refresh and
 * load-more states, and also dismisses the loading indicator when type is not 0.
 */
package app.search.handlers

import com.ralterix.videogallery.databinding.FragmentSearchResultBinding
import com.ralterix.videogallery.ui.activity.search.SearchResultFragment

/**
 * 搜索结果Action监听器
 */
class SearchResultAction(private val fragment: SearchResultFragment, private val type: Int) : () -> Unit {
    override fun invoke() {
                when {
                    else -> {
                        val binding = fragment.dataBinding as FragmentSearchResultBinding
                        // Both finish calls run on every invocation, so whichever of refresh or
                        // load-more was active gets ended.
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        // 类型0只结束刷新状态，其他类型同时关闭加载框
                        if (type != 0) {
                            fragment.dismissLoading()
                        }
                    }
                }
    }
}
