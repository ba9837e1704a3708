/*
 * Routes one ApiResult: a SuccessResult passes its data to onSuccess, and a FailureResult or
 * ErrorResult calls onFailure.
 */
package app.async2

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult

class CollectResultCallbackLambda(
    private val onSuccess: (Any?) -> Unit,
    private val onFailure: () -> Unit
) : suspend (ApiResult<*>) -> Unit {
    override suspend fun invoke(p1: ApiResult<*>) {
        if (p1 is SuccessResult) {
            onSuccess(p1.data)
        }

        // The checks are independent, so a result of none of these types triggers nothing.
        val isFailure = p1 is FailureResult
        if (isFailure) {
            onFailure()
        }

        if (p1 is ErrorResult) {
            onFailure()
        }
    }
}
