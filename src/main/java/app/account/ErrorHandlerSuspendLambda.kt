/*
 * Ignores the error and only dismisses the dialog through the callback.
 */
package app.account

suspend fun handleError(error: Throwable?, dismissDialog: () -> Unit) {
    dismissDialog()
}
