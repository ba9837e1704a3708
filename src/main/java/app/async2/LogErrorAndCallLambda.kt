/*
 * Error handler: prints the throwable's stack trace, then runs the callback.
 */
package app.async2

class LogErrorAndCallLambda(
    private val callback: () -> Unit
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        p1.printStackTrace()
        callback()
    }
}
