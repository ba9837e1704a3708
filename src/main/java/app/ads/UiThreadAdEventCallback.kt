package app.ads

import android.app.Activity

/**
 * Reward callback of the SDK reward ad: runs the caller's callbacks on the UI thread.
 */
class UiThreadAdEventCallback(
    private val activity: Activity,
    private val onReward: () -> Unit,
    private val onAdShow: (AdData2) -> Unit,
    private val onInvalid: (Int) -> Unit,
) : AdEventListener {
    override fun onShow(ad: AdData2, width: Int, height: Int) = activity.runOnUiThread { onAdShow(ad) }

    override fun onReward() = activity.runOnUiThread(onReward)

    override fun onFail(code: Int) = activity.runOnUiThread { onInvalid(code) }
}
