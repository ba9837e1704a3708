/*
 * Prints the throwable's stack trace, then runs clearBind.
 */
package app.async2

fun errorCallback2(error: Throwable, clearBind: () -> Unit) {
    error.printStackTrace()
    clearBind()
}
