package app.network2

/**
 * Failure side of ApiResult; toString prints Error(...) instead of the data-class form.
 */
data class ErrorResult(val error: BusinessException) : ApiResult {
    override fun toString(): String = "Error(error=$error)"
}
