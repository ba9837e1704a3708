/*
 * Runs block on Dispatchers.IO inside runCatching. Back in the caller's context, it passes the
 * value to onSuccess, or passes any Throwable, cancellation included, to onFailure. Only one of
 * the two runs.
 */
package app.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SafeRunner(
    private val block: suspend () -> Any?,
    private val onSuccess: suspend (Any?) -> Unit,
    private val onFailure: suspend (Throwable) -> Unit
) {
    suspend fun run() {
        val result = kotlin.runCatching {
            withContext(Dispatchers.IO) {
                BlockRunner(block)(this)
            }
        }
        if (result.isSuccess) {
            onSuccess(result.getOrThrow())
        }
        val err = result.exceptionOrNull()
        if (err != null) {
            onFailure(err)
        }
    }
}
