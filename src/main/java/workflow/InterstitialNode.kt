package workflow

import android.app.Activity
import app.ads.AdLoader2
import app.log.LogUtil
import adcallback.CreatorLambda
import placement.AdPlacement

/**
 * Shows the interstitial using the first and second interstitial placements.
 */
class InterstitialNode(val activity: Activity) : Node {
    override fun enter(workFlow: WorkFlow) {
        LogUtil.debug("CJAdSdk.WorkFlow", "InterstitialNode enter.")
        AdLoader2.showInterstitialAd(
            activity,
            CreatorLambda(2, this, workFlow),
            AdPlacement.INTERSTITIAL_FIRST,
            AdPlacement.INTERSTITIAL_SECOND
        )
    }

    /**
     * Always enterable, so the workflow can pick this node whenever it is reached.
     */
    override fun canEnter(): Boolean = true
}
