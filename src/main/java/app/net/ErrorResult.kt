/*
 * Result for a call that threw, holding the throwable.
 */
package app.net

data class ErrorResult(val t: Throwable) : ApiResult<Nothing>() {
    override fun toString(): String = "Error(t=$t)"
}
