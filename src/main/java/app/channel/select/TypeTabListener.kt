/*
 * Handles a selection in the type tab row. It stores the tab's Int tag in the fragment's areaId,
 * restarts paging at page 1, reloads the movie list, and scrolls the list to the top 500 ms later.
 */
package app.channel.select

import com.google.android.material.tabs.TabLayout
import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment

class TypeTabListener(
    private val c: ChooseFragment
) : TabLayout.OnTabSelectedListener {
    
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        // Selections made while initial loading is in progress are ignored.
        if (c.isInitLoading) return
        c.areaId = tab.tag as Int
        c.page = 1
        c.isLoadMore = false
        // 重新加载视频列表
        c.loadMovies("OnTypeTabSelected")
        // Position 3 makes TabResetTask scroll the list back to position 0.
        c.dataBinding.mustTypeTab.postDelayed(TabResetTask(c, 3), 500)
    }
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // 重新选择标签页时触发
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // 取消选择标签页时触发
    }
}
