package app.net

data class FailureResult(val errorMsg: String) : ApiResult() {
    override fun toString(): String = "Failure(errorMsg=$errorMsg)"
}
