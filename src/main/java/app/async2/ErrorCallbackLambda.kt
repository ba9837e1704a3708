/*
 * Prints the throwable's stack trace and then runs onFinished, in that order.
 */
package app.async2

internal class ErrorCallbackLambda(
    private val onFinished: () -> Unit,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        error.printStackTrace()
        onFinished()
    }
}
