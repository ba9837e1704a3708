package app.ad.interstitial

import android.view.View
import app.ads.AdHolder
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class TtFullScreenAd(
    val ad: TTFullScreenVideoAd,
    val fullScreen: Boolean,
    override val requestId: String
) : AdHolder {
    /**
     * No view of its own; showFullScreenVideoAd presents the ad.
     */
    override val adView: View?
        get() = null

    override fun destroy() {
        // Does nothing when the ad has no mediation manager.
        ad.mediationManager?.destroy()
    }
}
