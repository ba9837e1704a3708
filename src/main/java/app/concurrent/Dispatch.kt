package app.concurrent

import app.result.ApiResult
import app.result.BusinessException
import app.result.ErrorState
import app.result.SafeApiCallLambda
import com.ralterix.android.ad.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs an ad-server request on the IO dispatcher: SuccessState with the reply's data (after [onResponse]) or
 * ErrorState (a failure code, a missing reply or a thrown error).
 */
suspend fun runOnDispatcher(
    request: suspend () -> Any?,
    onResponse: suspend (ApiResponse<*>) -> Unit = {},
): ApiResult = withContext(Dispatchers.IO) { SafeApiCallLambda(request, onResponse) { it }() }

/** A thrown error as an ErrorState; a BusinessException keeps its code. */
fun wrapError(e: Throwable): ErrorState = ErrorState(e as? BusinessException ?: BusinessException(-1, e.message))
