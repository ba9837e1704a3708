package app.ads


/**
 * Collects [AdSdk.initState] and handles each emitted [AdResultCallback].
 */
internal class InitAwaiter {

    suspend fun awaitInit() {
        // Every emitted state is handled, not only the first one.
        AdSdk.initState.collect { InitResultHandler(it).handle() }
    }
}
