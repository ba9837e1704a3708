/*
 * Routes an ApiResult: success passes its data to onSuccess, while failure and error both run
 * onError without details.
 */
package app.async2

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult

fun resultHandler(result: ApiResult<*>, onSuccess: (Any?) -> Unit, onError: () -> Unit) = when (result) {
    is SuccessResult<*> -> {
        onSuccess(result.data)
    }

    is FailureResult -> {
        onError()
    }

    is ErrorResult -> {
        onError()
    }
}
