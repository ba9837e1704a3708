/*
 * Passes a SuccessResult's data to onSuccess and calls onFailure for FailureResult or ErrorResult;
 * other ApiResult kinds trigger no callback.
 */
package app.async2

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult

internal suspend fun ResultEventLambda(result: ApiResult<*>, onSuccess: (Any?) -> Unit, onFailure: () -> Unit) {
    if (result is SuccessResult) {
        onSuccess.invoke(result.data)
    }
    if (result is FailureResult) {
        onFailure.invoke()
    }
    if (result is ErrorResult) {
        onFailure.invoke()
    }
}
