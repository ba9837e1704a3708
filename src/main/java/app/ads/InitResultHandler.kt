package app.ads

import androidx.lifecycle.ProcessLifecycleOwner
import app.log.LogUtil

/**
 * Handles an emitted init state: on success the splash ad manager is
 * registered as a process lifecycle observer, on failure the message is logged.
 */
internal class InitResultHandler(private val value: AdResultCallback) {

    fun handle() {
        // Result types other than these two are ignored.
        when (value) {
            is AdInitDone -> {
                LogUtil.debug("CJAdSdk.Init", "AdSdk init success. ")
                // The splash manager then receives process-wide lifecycle events, such as the app
                // moving to the foreground.
                val splashManager = AdSdk.getSplashAdManager()
                ProcessLifecycleOwner.get().lifecycle.addObserver(splashManager)
            }
            is ErrorResult -> LogUtil.info("CJAdSdk.Init", value.message)
        }
    }
}
