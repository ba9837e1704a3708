/*
 * Handles a selection in the sort tab row. It stores the tab's String tag as sortBy, resets
 * paging, reloads the movie list and later scrolls to the top. The fragment fields are updated
 * only after isInitLoading becomes false. The wait happens on an IO thread, and the updates happen
 * back on the main thread.
 */
package app.channel.select

import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TabLaunchListener(private val c: ChooseFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // 重新选择标签页时触发
    }
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        // The other tab listeners return while isInitLoading is set. This one defers the change
        // until initialization ends.
        c.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // 等待初始化完成
                while (c.isInitLoading){
                }
                // Fragment fields and views are touched only from the main thread.
                withContext(Dispatchers.Main) {
                    // 更新排序方式
                    c.sortBy = tab.tag as String
                    c.page = 1
                    c.isLoadMore = false
                    // 重新加载视频列表
                    c.loadMovies("OnSortTabSelected")
                    // Position 2 makes TabResetTask scroll the list back to position 0.
                    c.dataBinding.mustSortTypeTab.postDelayed(TabResetTask(c, 2), 500)
                }
            }
        }
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // 取消选择标签页时触发
    }
}
