/*
 * Gives callers a service for the current host, rebuilt when the host changes. request runs a call
 * and maps its BaseResponse to success for code 200, to failure carrying msg otherwise, or to an
 * error if it throws. Cancellation is rethrown so coroutines stop normally.
 */
package app.net

import com.ralterix.videogallery.net.bean.BaseResponse
import com.ralterix.videogallery.utils.hostKoin
import kotlin.coroutines.cancellation.CancellationException

object ApiClient {
// Built for the current "host" setting, and again when the setting changes (a test's server port).
private var service: Pair<String, ApiService>? = null

val apiService: ApiService
    get() = hostKoin.let { host ->
        service?.takeIf { it.first == host }?.second
            ?: RetrofitClient.createService(host, ApiService::class.java).also { service = host to it }
    }

@Suppress("UNCHECKED_CAST")
suspend fun <T> request(block: suspend () -> Any?): ApiResult<T> {
    var result: ApiResult<Any?>? = null
    runCatching {
        // A result that is not a BaseResponse throws ClassCastException here and becomes an
        // ErrorResult.
        block() as BaseResponse<*>
    }.onSuccess { response ->
        result = if (response.code == 200) SuccessResult(response.data) else FailureResult(response.msg)
    }.onFailure { t ->
        if (t is CancellationException) throw t
        result = ErrorResult(t)
    }
    return result as ApiResult<T>
}
}
