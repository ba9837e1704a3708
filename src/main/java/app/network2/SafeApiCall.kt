package app.network2

import com.ralterix.android.extrainfo.network.ApiResponse
import http.HttpException

/**
 * Failures from block, onSuccess and onMapping come back as ErrorResult via mapError; the result
 * is typed Any.
 */
internal suspend fun apiCall(
    block: suspend () -> ApiResponse,
    onSuccess: suspend (ApiResponse) -> Unit = {},
    onMapping: (Any?) -> Any?,
): Any {
    // 1. 业务请求（只 try 包请求）
    val response = try {
        block()
    } catch (e: Throwable) {
        return mapError(e)
    }

    // 2. 业务结果判断
    if (!response.isSuccessful()) {
        return ErrorResult(
            BusinessException(
                errorCode = response.code,
                errorMessage = response.msg,
            )
        )
    }

    // 3. 执行副作用
    try {
        // Runs before mapping, so a failing side effect yields an error even though the request
        // succeeded.
        onSuccess.invoke(response)
    } catch (e: Throwable) {
        return mapError(e)
    }

    // 4. 映射数据
    try {
        val mappedData = onMapping.invoke(response.data)
        return SuccessResult(mappedData)
    } catch (e: Throwable) {
        return mapError(e)
    }

}

/**
 * Every failure becomes code -100 with the exception message, except an HTTP error whose error
 * body parses as ApiResponse.
 */
private fun mapError(e: Throwable): Any {
    // 分支 A：HTTP 包装异常
    if (e is HttpException) {
        val code = e.code

        // 403 gets -100 without reading the error body.
        if (code == 403) {
            return ErrorResult(
                BusinessException(
                    errorCode = -100,
                    errorMessage = e.message,
                )
            )
        }

        val responseBody = e.response?.errorBody
        return if (responseBody != null) {
            // 业务错误
            try {
                val apiResponse =
                    JsonUtil.gson.fromJson(
                        responseBody.charStream(),
                        ApiResponse::class.java
                    )
                // Gson returns null for an empty body, which falls back to -100.
                if (apiResponse != null) {
                    val error = BusinessException(
                        errorCode = apiResponse.code,
                        errorMessage = apiResponse.msg,
                    )
                    ErrorResult(error)
                } else {
                    ErrorResult(
                        BusinessException(
                            errorCode = -100,
                            errorMessage = e.message,
                        )
                    )
                }

            } catch (e: Exception) {
                // Here the message comes from the parse failure, not the HTTP exception.
                ErrorResult(
                    BusinessException(
                        errorCode = -100,
                        errorMessage = e.message,
                    )
                )
            }
        } else {
            // 没有错误响应体
            ErrorResult(
                BusinessException(
                    errorCode = -100,
                    errorMessage = e.message,
                )
            )
        }
    }

    // 分支 B：其它所有异常
    return ErrorResult(
        BusinessException(
            errorCode = -100,
            errorMessage = e.message,
        )
    )
}
