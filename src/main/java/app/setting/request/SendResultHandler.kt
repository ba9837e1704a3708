package app.setting.request

import app.common.AppUtils
import app.net.ApiResult
import app.net.FailureResult
import app.net.SuccessResult

class SendResultHandler(private val onSuccess: () -> Unit) : suspend (ApiResult) -> Unit {
    /**
     * Results other than success or failure show nothing; success runs onSuccess before toasting.
     */
    override suspend fun invoke(p1: ApiResult) {
        if (p1 is SuccessResult<*>) {
            onSuccess()
            AppUtils.showToast("发送成功")
        }
        if (p1 is FailureResult) {
            AppUtils.showToast(p1.errorMsg)
        }
    }
}
