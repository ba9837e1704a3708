package app.channel.select

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment

/**
 * 频道页视频分类 Tab 选中监听。
 *
 * 选中新 Tab 时：
 * 1) 隐藏筛选区（selectLayout），复位下拉箭头；
 * 2) 正在加载时不处理；
 * 3) 记下新的分类 id（tab.tag），把分页重置到第 1 页并清掉刷新标记；
 * 4) 用新分类 id 触发 ChannelFragment.initChannelTypes 重新拉取；
 * 5) 延迟 500ms 执行 ScrollToTopRunnable。
 */
class ChannelTabListener(
    private val fragment: ChannelFragment,
) : TabLayout.OnTabSelectedListener {

    /**
     * The filter panel is hidden and the arrows reset on every selection, even for a null tab or
     * while loading, because this runs before the early returns.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // 收起筛选区域 + 复位下拉箭头
        fragment.dataBinding.selectLayout.visibility = View.GONE
        fragment.updateTabArrows(-1)

        if (tab == null) return
        // While a load is in progress the switch is ignored, so categoryId and page keep their old
        // values and nothing is fetched.
        if (fragment.isLoading) return

        // 新的分类 id（每个 tab 的 tag），重置分页 + 加载标记
        fragment.categoryId = tab.tag as String
        fragment.page = 1
        fragment.isLoadMore = false

        val categoryId = fragment.categoryId
        ChannelFragment.initChannelTypes(fragment, categoryId.orEmpty())

        // 500ms 后执行 ScrollToTopRunnable
        fragment.dataBinding
            .videoTypeTab
            .postDelayed(ScrollToTopRunnable(fragment, 3), 500L)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}
