/*
 * Shows the same network message for any Throwable it receives.
 */
package app.login

import app.common.showToast

class SubmitCodeNetworkErrorHandler {
    suspend operator fun invoke(error: Throwable) {
        // 请求异常
        showToast("当前网络不稳定，请重新操作")
    }
}
