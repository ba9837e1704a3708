/*
 * On success runs onSuccess and then shows a "sent successfully" toast; a failure toasts its
 * errorMsg; any other result shows nothing.
 */
package app.login

import app.common.showToast
import app.net.ApiResult
import app.net.FailureResult
import app.net.SuccessResult

suspend fun SendResultLambda(result: ApiResult<*>, onSuccess: () -> Unit) {
    if (result is SuccessResult<*>) {
        onSuccess()
        showToast("发送成功")
    }

    if (result is FailureResult) {
        showToast(result.errorMsg)
    }
}
