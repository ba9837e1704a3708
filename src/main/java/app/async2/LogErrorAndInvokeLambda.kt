/*
 * Error handler: logs the stack trace first, then invokes the callback.
 */
package app.async2

class LogErrorAndInvokeLambda(
    private val callback: () -> Unit
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        p1.printStackTrace()
        callback()
    }
}
