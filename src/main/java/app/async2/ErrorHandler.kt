/*
 * Prints a failure's stack trace, then runs one no-argument callback.
 */
package app.async2

/** 错误回调：打印堆栈后调用 onError。 */
class ErrorHandler(
    private val onError: () -> Unit
) {
    suspend fun handle(error: Throwable) {
        error.printStackTrace()
        onError()
    }
}
