/*
 * Prints the throwable's stack trace first, then runs onError.
 */
package app.detail

fun errorLogHandler(error: Throwable, onError: () -> Unit) {
    error.printStackTrace()
    onError()
}
