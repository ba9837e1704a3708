/*
 * Runs one API call and returns its outcome as a result instead of throwing. The request's value
 * must be an ApiResponse; a failed response becomes an error. Otherwise onResponse runs, then
 * transform maps the data into a success state.
 */
package app.result

import app.concurrent.wrapError
import com.ralterix.android.ad.network.ApiResponse
import kotlin.coroutines.cancellation.CancellationException

/**
 * 安全API调用协程
 */
class SafeApiCallLambda(
    private val request: suspend () -> Any?,
    private val onResponse: suspend (ApiResponse<*>) -> Unit,
    private val transform: (Any?) -> Any?
) {

    suspend operator fun invoke(): ApiResult {
        try {
            // A null or non-ApiResponse value yields error code -1 instead of a cast exception.
            val response = request() as? ApiResponse<*> ?: return ErrorState(BusinessException(-1, "no response"))
            if (!response.isSuccessful()) {
                return ErrorState(BusinessException(response.code, response.msg))
            }
            onResponse(response)
            // onResponse runs before transform, and an exception in either is caught below and
            // wrapped.
            return SuccessState(transform(response.data))
        } catch (e: Throwable) {
            // Failures in request, onResponse or transform are returned; only cancellation is
            // thrown on.
            if (e is CancellationException) throw e
            return wrapError(e)
        }
    }
}
