package app.net

data class ErrorResult(val t: Throwable) : ApiResult() {
    override fun toString(): String = "Error(t=$t)"
}
