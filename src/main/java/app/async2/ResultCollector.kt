/*
 * Maps an ApiResult to two callbacks: success forwards its data, which may be null, failure and
 * error both call onEmpty, and any other result type triggers nothing.
 */
package app.async2

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult

/**
 * 处理 [ApiResult]：
 * - 成功时把数据交给 onSuccess
 * - 失败或出错时调用 onEmpty
 */
class ResultCollector(
    private val onSuccess: (Any?) -> Unit,
    private val onEmpty: () -> Unit
) {
    suspend fun handle(result: ApiResult<*>) {
        if (result is SuccessResult) {
            onSuccess(result.data)
        }
        if (result is FailureResult) {
            onEmpty()
        }
        if (result is ErrorResult) {
            onEmpty()
        }
    }
}
