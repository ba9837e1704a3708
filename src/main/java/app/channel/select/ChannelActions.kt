/*
 * Bundles the channel fragment's no-argument UI actions into one callable object chosen by kind,
 * so callers can pass a ChannelActions where a lambda is expected. Some kinds call back into this
 * class, so one action can lead to another.
 */
package app.channel.select

import classification.handlers.TabListsPopulator
import com.ralterix.videogallery.ui.adapter.ChannelAdapter
import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.TypeAndTabHelper

class ChannelActions(
    private val fragment: ChannelFragment,
    private val kind: Int
) : () -> Any? {
    /**
     * Every kind returns Unit except 5, which builds a new ChannelAdapter for the fragment's
     * activity, so callers wanting the adapter must cast the Any? result.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> with(fragment) {
            dataBinding.smartRefreshLayout.finishRefresh()
            dataBinding.smartRefreshLayout.finishLoadMore()
            Unit
        }
        1 -> with(fragment) {
            dataBinding.smartRefreshLayout.finishRefresh()
            dataBinding.smartRefreshLayout.finishLoadMore()
            dismissLoading()
            Unit
        }
        2 -> with(fragment) {
            loadTabs()
            Unit
        }
        3 -> with(fragment) {
            requireActivity().finish()
            Unit
        }
        4 -> with(fragment) {
            dismissLoading()
            // The dialog's first callback runs kind 2 to reload the tabs and the second runs kind
            // 3 to finish the activity, both on the same fragment.
            DialogHelper.showAskDialog(
                requireActivity(), "网络异常，是否重新加载？",
                { ChannelActions(this, 2)() },
                { ChannelActions(this, 3)() },
                "重新加载", "退出", "",
                true
            )
            Unit
        }
        5 -> ChannelAdapter(fragment.requireActivity())
        6 -> with(fragment) {
            dismissLoading()
            // Loading is dismissed before the tab request starts, and a TabListsPopulator for this
            // fragment with 1 is handed to getChooseTabs.
            TypeAndTabHelper.getChooseTabs(TabListsPopulator(this, 1))
            Unit
        }
        7 -> with(fragment) { requireActivity().finish(); Unit }
        8 -> with(fragment) { showToast("取消收藏失败"); Unit }
        else -> with(fragment) { showToast("收藏失败"); Unit }
    }
}
