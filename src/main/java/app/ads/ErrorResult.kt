/*
 * An error code and optional message, typed as an AdResultCallback.
 */
package app.ads

data class ErrorResult(val code: Int, val message: String?) : AdResultCallback {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
