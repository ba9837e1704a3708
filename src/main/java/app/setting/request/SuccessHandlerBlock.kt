package app.setting.request

import app.common.showToast
import app.net.FailureResult

/**
 * Ends the collect-list request of SettingViewModel.launchRequest: runs onComplete; unless silent, a
 * failure message is shown first.
 */
class SuccessHandlerBlock(private val silent: Boolean, private val onComplete: () -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        if (!silent && result is FailureResult) {
            showToast(result.errorMsg)
        }
        onComplete()
    }
}
