/*
 * Prints the throwable's stack trace, then runs the onError callback.
 */
package app.channel.select

fun errorHandler(e: Throwable, onError: () -> Unit) {
    e.printStackTrace()
    onError()
}
