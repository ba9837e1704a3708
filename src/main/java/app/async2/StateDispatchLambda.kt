/*
 * Routes an ApiResult: a success passes its data to onValue, and a failure or an error runs
 * onDone.
 */
package app.async2

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult

internal class StateDispatchLambda(
    private val onValue: (Any?) -> Unit,
    private val onDone: () -> Unit,
) : suspend (ApiResult<*>) -> Unit {
    override suspend fun invoke(value: ApiResult<*>) {
        value.let { result ->
            if (result is SuccessResult) {
                // A success does not run onDone; only onValue is called, with the data.
                onValue(result.data)
            }
            if (result is FailureResult) {
                onDone()
            }
            if (result is ErrorResult) {
                onDone()
            }
        }
    }
}
