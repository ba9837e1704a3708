package app.ads

import app.coroutines.CoroutineUtils

/**
 * Collects [AdSdk.initState] and handles each emitted [AdResultCallback].
 */
internal class InitAwaiter {

    suspend fun awaitInit() {
        // Every emitted state is handled, not only the first one.
        CoroutineUtils.collectWith(AdSdk.initState) { InitResultHandler(it).handle() }
    }
}
