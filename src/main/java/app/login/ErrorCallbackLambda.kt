/*
 * Discards the throwable and simply invokes the given error callback.
 */
package app.login

suspend fun ErrorCallbackLambda(it: Throwable, errorCallback: () -> Unit) {
    errorCallback()
}
