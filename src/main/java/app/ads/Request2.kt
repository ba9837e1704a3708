package app.ads

import android.app.Activity
import app.config2.AdReporter

class Request2(
    private val activity: Activity,
    private val onClose: () -> Unit,
    private val onReward: (AdData2) -> Unit,
    private val onError: (Int) -> Unit,
) : AdEventListener {
    override fun onFailed(
        code: Int,
        message: String
    ) {
        AdReporter.reportFailed(code, message)
    }

    /**
     * Caller callbacks always run on the UI thread; code 200 closes, any other code goes to
     * onError.
     */
    override fun onResult(code: Int) {
        activity.runOnUiThread {
            if (code == 200) onClose() else onError(code)
        }
    }

    override fun onLoaded(ad: AdData2) {
        AdReporter.reportLoaded(ad)
    }

    override fun onShown(ad: AdData2) {

    }

    /**
     * Every progress event grants the reward, so onReward may run many times; duration and totalUS
     * are ignored.
     */
    override fun onProgress(
        ad: AdData2,
        duration: Int,
        totalUS: Int
    ) {
        activity.runOnUiThread { onReward(ad) }
    }

    /**
     * onClose can run twice if onResult(200) is also delivered.
     */
    override fun onClosed() {
        activity.runOnUiThread { onClose() }
    }
}
