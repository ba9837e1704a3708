/*
 * Turns any error into a call of onError, ignoring the throwable itself.
 */
package app.personal

internal class ErrorCallbackHandler(private val onError: () -> Unit) {
    suspend fun handle(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        onError()
    }
}
