package app.personal

/**
 * Runs onError for any throwable, never inspecting the throwable itself.
 */
internal class ThrowableCallbackHandler(private val onError: () -> Unit) {
    suspend fun handle(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        onError()
    }
}
