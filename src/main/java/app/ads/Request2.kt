package app.ads

import android.app.Activity
import app.config2.AdReporter

class Request2(
    private val activity: Activity,
    private val onReward: () -> Unit,
    private val onAdShow: (AdData2) -> Unit,
    private val onInvalid: (Int) -> Unit,
) : AdEventListener {
    fun onFailed(
        code: Int,
        message: String
    ) {
        AdReporter.reportFailed(code, message)
    }

    /**
     * Caller callbacks always run on the UI thread; code 200 rewards, any other code goes to
     * onInvalid.
     */
    override fun onFail(code: Int) {
        activity.runOnUiThread {
            if (code == 200) onReward.invoke() else onInvalid(code)
        }
    }

    fun onLoaded(ad: AdData2) {
        AdReporter.reportLoaded(ad)
    }

    fun onShown(ad: AdData2) {

    }

    /**
     * Every show event reaches onAdShow; width and height are ignored.
     */
    override fun onShow(
        ad: AdData2,
        width: Int,
        height: Int
    ) {
        activity.runOnUiThread { onAdShow(ad) }
    }

    /**
     * onReward can run twice if onFail(200) is also delivered.
     */
    override fun onReward() {
        activity.runOnUiThread { onReward.invoke() }
    }
}
