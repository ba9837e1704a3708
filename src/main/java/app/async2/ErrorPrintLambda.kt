/*
 * Prints a throwable's stack trace to standard error, then invokes onFinished.
 */
package app.async2

internal class ErrorPrintLambda(
    private val onFinished: () -> Unit,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        error.printStackTrace()
        onFinished()
    }
}
