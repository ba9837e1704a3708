/*
 * Forwards ad listener events to AdReporter and to two caller lambdas. Load, failure and progress
 * events go to the reporter, while onFail and onReward choose between onSuccess and onFailure.
 */
package app.ads

import app.config2.AdReporter

/**
 * 广告事件回调实现类
 */
class AdEventCallback(
    private val onSuccess: () -> Unit,
    private val onFailure: (Int) -> Unit
) : AdEventListener {

    fun onLoaded(ad: AdData2) {
        AdReporter.reportLoaded(ad)
    }

    fun onFailed(code: Int, message: String) {
        AdReporter.reportFailed(code, message)
    }

    override fun onFail(code: Int) {
        // Code 200 goes to onSuccess; every other code, including zero or negative values, is
        // passed unchanged to onFailure.
        if (code == 200) {
            onSuccess.invoke()
        } else {
            onFailure.invoke(code)
        }
    }

    fun onShown(ad: AdData2) { /* 暂不处理 */
    }

    /**
     * Closing also calls onSuccess, so it can run twice if onFail(200) arrives too.
     */
    override fun onReward() {
        onSuccess.invoke()
    }

    fun onProgress(ad: AdData2, duration: Int, totalUS: Int) {
        AdReporter.reportProgress(ad, duration, totalUS)
    }
}
