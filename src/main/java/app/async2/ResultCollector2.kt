/*
 * Routes an ApiResult: success data goes to onValue, while failure or error results only call
 * onFinished. Success does not call onFinished here.
 */
package app.async2

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult

internal class ResultCollector2(
    private val onValue: (Any?) -> Unit,
    private val onFinished: () -> Unit,
) {

    suspend fun collect(value: ApiResult<*>) {
        if (value is SuccessResult) {
            onValue(value.data)
        }
        if (value is FailureResult) {
            onFinished()
        }
        if (value is ErrorResult) {
            onFinished()
        }
    }
}
