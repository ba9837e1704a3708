package app.channel.select

import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment
import com.ralterix.videogallery.utils.DialogHelper

/**
 * 频道页网络异常相关的回调：
 * - kind == 0：用 key 重新调用 ChannelFragment.initChannelTypes
 * - 其他：关 loading，复位 isLoading，弹出“网络异常，是否重新加载？”询问框，
 *   点“重新加载”时以 kind == 0 的实例重试
 */
class ChannelRetryAction(
    private val fragment: ChannelFragment,
    private val key: String,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // This branch only reloads; it neither dismisses loading nor resets isLoading.
            0 -> ChannelFragment.initChannelTypes(fragment, key)

            else -> {
                fragment.dismissLoading()
                // Clearing isLoading lets ChannelTabListener accept tab switches again while the
                // dialog is open.
                fragment.isLoading = false
                val ctx = fragment.requireActivity()
                // Confirm retries through a kind 0 instance with the same key; cancel goes to
                // ChannelActions with 7.
                DialogHelper.showAskDialog(
                    activity = ctx,
                    content = "网络异常，是否重新加载？",
                    onConfirm = ChannelRetryAction(fragment, key, 0),
                    onCancel = { ChannelActions(fragment, 7)() },
                    strConfirm = "重新加载",
                    strCancel = "退出",
                    title = "温馨提示",
                    isWarnMode = true,
                )
            }
        }
    }
}
