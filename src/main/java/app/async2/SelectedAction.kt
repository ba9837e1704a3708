/*
 * Runs one of four fixed actions on SelectedFragment chosen by mode: setting or clearing
 * isShowingVideo, starting a drama request, or switching the empty state and the loading dialog.
 */
package app.async2

import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.djx.DJXSdk
import com.ralterix.videogallery.ui.fragment.main.SelectedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 按 mode 区分的回调：
 * mode=0 置 isShowingVideo 并在 SDK 启动成功时于 IO 线程请求短剧数据，mode=1 清除 isShowingVideo，
 * mode=2 隐藏空视图，其余 mode 关闭加载框并显示空视图。
 */
class SelectedAction(
    private val mode: Int,
    private val fragment: SelectedFragment
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                fragment.isShowingVideo = true
                // When the SDK has not started, mode 0 only sets the flag and requests nothing.
                if (DJXSdk.isStartSuccess()) {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        val defaultIndex = SelectedFragment.defaultIndex
                        // Fixed arguments are page 1, size 10 and true; the callback is built with
                        // this fragment.
                        fragment.viewModel.requestAllDrama(1, 10, true, DramaCallback(fragment))
                    }
                }
            }

            1 -> {
                fragment.isShowingVideo = false
            }

            2 -> {
                val defaultIndex = SelectedFragment.defaultIndex
                fragment.toggleEmptyState(show = false, netError = false)
            }

            else -> {
                fragment.dismissLoading()
                // Any mode other than 0, 1 or 2, negative ones included, shows the network-error
                // form of the empty state.
                fragment.toggleEmptyState(show = true, netError = true)
            }
        }
    }
}
