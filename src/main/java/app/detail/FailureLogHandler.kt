/*
 * Same steps as errorLogHandler: print the stack trace, then run onError.
 */
package app.detail

fun failureLogHandler(error: Throwable, onError: () -> Unit) {
    error.printStackTrace()
    onError()
}
