/*
 * Stops the fragment's pending refresh and load-more in either mode, then sets the empty view by
 * mode; only the non-zero mode closes the loading dialog.
 */
package app.async2

import com.ralterix.videogallery.ui.fragment.main.ClassificationFragment

/**
 * 按 mode 区分的回调：两种 mode 都先结束刷新与加载更多；
 * mode=0 隐藏空视图，其余 mode 在未加载更多时显示空视图并关闭加载框。
 */
class ClassificationAction(
    private val mode: Int,
    private val fragment: ClassificationFragment
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.dataBinding.smartRefreshLayout.finishRefresh()
                fragment.dataBinding.smartRefreshLayout.finishLoadMore()
                fragment.toggleEmptyView(isShow = false, isForce = false)
            }

            else -> {
                fragment.dataBinding.smartRefreshLayout.finishRefresh()
                fragment.dataBinding.smartRefreshLayout.finishLoadMore()
                // The empty view is forced only when not loading more, so a load-more result
                // leaves the current empty-view state alone.
                if (!fragment.isLoadingMore) {
                    fragment.toggleEmptyView(isShow = true, isForce = true)
                }
                fragment.dismissLoading()
            }
        }
    }
}
