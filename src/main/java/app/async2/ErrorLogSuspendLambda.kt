/*
 * Prints the error's stack trace, then runs the given action.
 */
package app.async2

internal suspend fun ErrorLogSuspendLambda(error: Throwable, action: () -> Unit) {
    error.printStackTrace()
    action.invoke()
}
