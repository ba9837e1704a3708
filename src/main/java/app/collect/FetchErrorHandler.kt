/*
 * Prints the stack trace of a failed fetch, then runs the caller's onError.
 */
package app.collect

fun fetchErrorHandler(throwable: Throwable, onError: () -> Unit) {
    throwable.printStackTrace()
    onError.invoke()
}
