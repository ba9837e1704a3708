/*
 * Prints the throwable's stack trace, then runs clearBind.
 */
package app.async2

fun errorPrinter(error: Throwable, clearBind: () -> Unit) {
    error.printStackTrace()
    clearBind()
}
