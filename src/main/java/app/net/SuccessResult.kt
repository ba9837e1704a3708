/*
 * Result for a code-200 response, carrying its data.
 */
package app.net

data class SuccessResult<T>(val data: T) : ApiResult<T>() {
    override fun toString(): String = "Success(data=$data)"
}
