/*
 * Success result holding the response data, which may be null.
 */
package app.result

/**
 * 成功状态
 */
data class SuccessState(val data: Any?) : ApiResult {
    override fun toString(): String = "Success(data=$data)"
}
