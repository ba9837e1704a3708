package app.channel.select

import com.ralterix.videogallery.net.bean.HomeTabResp
import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment

/**
 * 首页 Tab 列表加载成功的回调。
 *
 * 只关心 `key_type == "VIDEO_TYPE"` 的分类，把每条映射到 Tab 上去，
 * 第一条设为当前 categoryId 并触发首批列表加载，然后给 TabLayout 挂上
 * ChannelTabListener 等待用户切换 Tab。
 */
class HomeTabsCallback(
    private val fragment: ChannelFragment,
) : (HomeTabResp) -> Unit {

    override fun invoke(p1: HomeTabResp) {
        // 关 Loading
        fragment.dismissLoading()

        // 只取 key_type == "VIDEO_TYPE"
        p1.list
            .filter { it.key_type == "VIDEO_TYPE" }
            .forEachIndexed { index, bean ->
                // 第一条：记录 categoryId + 触发首批列表加载
                if (index == 0) {
                    // Only the first VIDEO_TYPE entry sets categoryId and starts a load; if none
                    // match, categoryId stays unchanged and nothing loads.
                    fragment.categoryId = bean.key
                    ChannelFragment.initChannelTypes(fragment, bean.key)
                }
                // 把 Tab 挂到 TabLayout 上，tag 存当前条目的 key
                val tab = fragment.dataBinding
                    .videoTypeTab
                    .newTab()
                tab.text = bean.name
                tab.tag = bean.key
                // Tabs are added before the listener is attached, so the automatic selection of
                // the first added tab does not reach ChannelTabListener and load a second time.
                // Each call attaches one more listener.
                fragment.dataBinding.videoTypeTab.addTab(tab)
            }

        // 监听切 Tab
        fragment.dataBinding
            .videoTypeTab
            .addOnTabSelectedListener(ChannelTabListener(fragment))
    }
}
