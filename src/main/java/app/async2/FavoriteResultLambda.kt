/*
 * Turns an action code into one effect on the fragment: either a load flag or a favorite-result
 * toast.
 */
package app.async2

import com.ralterix.videogallery.ui.fragment.main.LatestMainChildFragment

class FavoriteResultLambda(
    private val fragment: LatestMainChildFragment,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        // 2 and 3 report removal success or failure; 4 and every other code report adding.
        when (action) {
            0 -> fragment.headLoaded = true
            1 -> fragment.itemsLoaded = true
            2 -> fragment.showToast("取消收藏成功")
            3 -> fragment.showToast("取消收藏失败")
            4 -> fragment.showToast("收藏成功")
            else -> fragment.showToast("收藏失败")
        }
    }
}
