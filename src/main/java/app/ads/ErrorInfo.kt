/*
 * A failed ad load result holding an error code and an optional message.
 */
package app.ads

data class ErrorInfo(val code: Int, val message: String?) : AdLoadResult {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
