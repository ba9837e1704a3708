/*
 * Suspending callable that takes and releases the lock's monitor when invoked.
 */
package app.cache

import kotlinx.coroutines.CoroutineScope

class SyncLambda(
    val lock: ApkReader
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        synchronized(lock) {
            lock.javaClass
        }
    }
}
