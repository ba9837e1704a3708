/*
 * Failure result that wraps a business exception.
 */
package app.result

/**
 * 失败状态
 */
data class ErrorState(val error: BusinessException) : ApiResult {
    override fun toString(): String = "Error(error=$error)"
}
