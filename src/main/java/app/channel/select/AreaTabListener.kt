/*
 * Handles a selection in the area tab row. It stores the tab's Int tag in the fragment's yearId,
 * restarts paging at page 1, reloads the movie list, and scrolls the list to the top 500 ms later.
 */
package app.channel.select

import com.google.android.material.tabs.TabLayout
import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment

class AreaTabListener(
    private val c: ChooseFragment
) : TabLayout.OnTabSelectedListener {
    
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        // A selection made while isInitLoading is set is dropped, not deferred.
        if (c.isInitLoading) return
        c.yearId = tab.tag as Int
        c.page = 1
        c.isLoadMore = false
        c.loadMovies("OnAreaTabSelected")
        c.dataBinding.mustAreaTab.postDelayed(TabResetTask(c, 4), 500)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // 重新选择标签页时触发
    }
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // 取消选择标签页时触发
    }
}
