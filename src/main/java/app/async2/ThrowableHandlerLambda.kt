/*
 * Prints the throwable's stack trace, then invokes the action callback.
 */
package app.async2

internal suspend fun ThrowableHandlerLambda(error: Throwable, action: () -> Unit) {
    error.printStackTrace()
    action.invoke()
}
