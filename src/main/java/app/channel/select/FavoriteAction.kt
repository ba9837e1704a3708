package app.channel.select

import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment

/**
 * 按 kind 区分的无参回调：
 *  - kind == 0（取消收藏）：把条目 id 的收藏状态置为 false + toast "取消收藏成功"；
 *  - kind == 1（收藏）：把条目 id 的收藏状态置为 true + toast "收藏成功"；
 *  - 其他：在 MainActivity 的 TabSwitchInsertAdViewModel 中把 id 对应的状态置为 false。
 */
class FavoriteAction(
    private val id: Int,
    private val kind: Int,
    private val target: Any?,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // target must match kind: a ChannelFragment for 0 and 1, a MainActivity otherwise;
                // a mismatch throws ClassCastException.
                val fragment = target as ChannelFragment
                fragment.adapter.setCollected(
                    id,
                    false,
                )
                // The toast follows the adapter update, so it shows only once the state has
                // changed.
                fragment.showToast("取消收藏成功")
            }

            1 -> {
                val fragment = target as ChannelFragment
                fragment.adapter.setCollected(
                    id,
                    true,
                )
                fragment.showToast("收藏成功")
            }

            else -> {
                val activity = target as MainActivity
                // Sets the entry for id in shownTabs to false; no toast is shown here.
                activity.tabSwitchViewModel
                    .shownTabs
                    .put(
                        id,
                        false,
                    )
            }
        }
    }
}
