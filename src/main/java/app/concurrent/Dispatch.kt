package app.concurrent

import app.result.ApiResult
import app.result.BusinessException
import app.result.ErrorState
import app.result.GsonHolder
import app.result.SafeApiCallLambda
import com.ralterix.android.ad.network.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Runs an ad-server request on the IO dispatcher: SuccessState with the reply's data (after [onResponse]) or
 * ErrorState (a failure code, a missing reply or a thrown error).
 */
suspend fun runOnDispatcher(
    request: suspend () -> Any?,
    onResponse: suspend (ApiResponse<*>) -> Unit = {},
): ApiResult = withContext(Dispatchers.IO) { SafeApiCallLambda(request, onResponse) { it }() }

/**
 * A thrown error as an ErrorState: a BusinessException keeps its code; an HTTP error other than 403 takes the code and
 * message of its error body when that parses as an ApiResponse; every other failure is code -100 with the error's message.
 */
fun wrapError(e: Throwable): ErrorState {
    if (e is BusinessException) return ErrorState(e)
    val body = if (e is HttpException && e.code() != 403) e.response()?.errorBody() else null
    if (body != null) {
        try {
            // Gson returns null for an empty body, which falls back to -100.
            val apiResponse = GsonHolder.gson.fromJson(body.charStream(), ApiResponse::class.java)
            if (apiResponse != null) return ErrorState(BusinessException(apiResponse.code, apiResponse.msg))
        } catch (parse: Exception) {
            // Here the message comes from the parse failure, not the HTTP exception.
            return ErrorState(BusinessException(-100, parse.message))
        }
    }
    return ErrorState(BusinessException(-100, e.message))
}
