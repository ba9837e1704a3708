package app.net

import app.api.ApiProvider
import com.ralterix.videogallery.net.bean.BaseResponse

private val apiService: ApiService by lazy(ApiProvider)

fun getApiService() = apiService

suspend fun request(block: suspend () -> BaseResponse<*>): ApiResult? {
    var result: ApiResult? = null
    runCatching {
        block()
    }.onSuccess { response ->
        result = if (response.code == 200) SuccessResult(response.data) else FailureResult(response.msg)
    }.onFailure { t ->
        result = ErrorResult(t)
    }
    return result
}
