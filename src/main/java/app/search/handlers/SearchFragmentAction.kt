/*
 * Zero-argument callback that, when invoked, dismisses the loading indicator of the
 * SearchRecommendFragment it was built with.
 */
package app.search.handlers

import com.ralterix.videogallery.ui.activity.search.SearchRecommendFragment

/**
 * 搜索页面Action监听器
 */
class SearchFragmentAction(private val fragment: SearchRecommendFragment, private val type: Int) : () -> Unit {
    override fun invoke() {
                    fragment.dismissLoading()
    }
}
