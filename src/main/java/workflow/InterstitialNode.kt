package workflow

import android.app.Activity
import app.ads.AdLoader2
import app.log.LogUtil

/**
 * Shows an interstitial; the flow goes on when it finishes.
 */
class InterstitialNode(val activity: Activity) : Node {
    override fun enter(workFlow: WorkFlow) {
        LogUtil.debug("CJAdSdk.WorkFlow", "InterstitialNode enter.")
        AdLoader2.loadInterstitialAd(
            activity,
            { workFlow.proceed() },
            {},
            {}
        )
    }

    /**
     * Always enterable, so the workflow can pick this node whenever it is reached.
     */
    override fun canEnter(): Boolean = true
}
