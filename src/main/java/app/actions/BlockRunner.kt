/*
 * Suspends on the wrapped block and returns its result directly.
 */
package app.actions

import kotlinx.coroutines.CoroutineScope

class BlockRunner(private val block: suspend () -> Any?) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return block()
    }
}
