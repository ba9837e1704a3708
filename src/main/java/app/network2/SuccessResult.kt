package app.network2

/**
 * Success side of ApiResult; data is the mapped value and may be null.
 */
data class SuccessResult(val data: Any?) : ApiResult {
    override fun toString(): String = "Success(data=$data)"
}
