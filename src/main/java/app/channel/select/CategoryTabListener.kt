package app.channel.select

import com.google.android.material.tabs.TabLayout
import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment

/**
 * 分类监听器
 */
class CategoryTabListener(private val c: ChooseFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // 重新选择标签时不做处理
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        if (c.isInitLoading) return

        // The tag must be an Int, or this cast throws.
        c.typeId = tab.tag as Int
        c.page = 1
        c.isLoadMore = false

        // 根据所选分类初始化筛选项
        c.loadTabs(c.typeId)
        // Unlike the other tab listeners, there is no loadMovies call here; the reload rests on
        // loadTabs.
        c.dataBinding.mustVideoTypeTab.postDelayed(TabResetTask(c, 1), 500)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // 取消选择标签时不做处理
    }
}
