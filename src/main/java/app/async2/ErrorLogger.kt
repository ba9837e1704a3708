/*
 * Prints an error's stack trace, then calls onFinished from log.
 */
package app.async2

internal class ErrorLogger(
    private val onFinished: () -> Unit
) {

    suspend fun log(error: Throwable) {
        error.printStackTrace()
        onFinished()
    }
}
