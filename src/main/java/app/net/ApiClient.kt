package app.net

import com.ralterix.videogallery.net.bean.BaseResponse
import com.ralterix.videogallery.utils.hostKoin

object ApiClient {
private val service: ApiService by lazy { RetrofitClient.createService(hostKoin, ApiService::class.java) }

val apiService: ApiService get() = service

@Suppress("UNCHECKED_CAST")
suspend fun <T> request(block: suspend () -> Any?): ApiResult<T> {
    var result: ApiResult<Any?>? = null
    runCatching {
        block() as BaseResponse<*>
    }.onSuccess { response ->
        result = if (response.code == 200) SuccessResult(response.data) else FailureResult(response.msg)
    }.onFailure { t ->
        result = ErrorResult(t)
    }
    return result as ApiResult<T>
}
}
