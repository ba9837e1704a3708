package app.net

data class SuccessResult(val data: Any?) : ApiResult() {
    override fun toString(): String = "Success(data=$data)"
}
