package app.ads

import com.bytedance.sdk.openadsdk.TTAdSdk

/** Turns the ad SDK's start answer into AdSdk.initState: Done, or the error. */
class TrackingInitCallback : TTAdSdk.Callback {
    override fun success() {
        AdSdk.initState.value = AdInitDone
    }

    override fun fail(code: Int, msg: String?) {
        AdSdk.initState.value = ErrorResult(code, msg)
    }
}
