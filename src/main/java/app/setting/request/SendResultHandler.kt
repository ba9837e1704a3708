/*
 * A result callback for a send request: a SuccessResult runs onSuccess and then shows a success
 * toast, a FailureResult shows its errorMsg, and any other value is ignored.
 */
package app.setting.request

import app.common.showToast
import app.net.ApiResult
import app.net.FailureResult
import app.net.SuccessResult

class SendResultHandler(private val onSuccess: () -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
        if (p1 is SuccessResult<*>) {
            onSuccess()
            showToast("发送成功")
        }
        if (p1 is FailureResult) {
            showToast(p1.errorMsg)
        }
    }
}
