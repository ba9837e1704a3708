/*
 * Prints a failure's stack trace, then runs the onFinished callback.
 */
package app.async2

internal class ErrorCallback(
    private val onFinished: () -> Unit
) {

    suspend operator fun invoke(error: Throwable) {
        error.printStackTrace()
        onFinished()
    }
}
