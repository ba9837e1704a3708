/*
 * Result for a response whose code was not 200, holding its msg.
 */
package app.net

data class FailureResult(val errorMsg: String) : ApiResult<Nothing>() {
    override fun toString(): String = "Failure(errorMsg=$errorMsg)"
}
