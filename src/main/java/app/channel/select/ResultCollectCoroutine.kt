/*
 * Dispatches an API result: success data goes to onSuccess, failure or error runs onDone, anything
 * else does nothing.
 */
package app.channel.select

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult

/**
 * 请求结果回调：SuccessResult 时把 data 交给 onSuccess，
 * FailureResult / ErrorResult 时执行 onDone。
 */
class ResultCollectCoroutine(
    private val onSuccess: (Any?) -> Unit,
    private val onDone: () -> Unit,
) : suspend (ApiResult<*>) -> Unit {

    /**
     * onSuccess receives data typed as Any?, so the callback must cast it itself.
     */
    override suspend fun invoke(apiResult: ApiResult<*>) {
        when (apiResult) {
            is SuccessResult<*> ->
                onSuccess(apiResult.data)

            is FailureResult -> onDone()

            is ErrorResult -> onDone()

            else -> Unit
        }
    }
}
