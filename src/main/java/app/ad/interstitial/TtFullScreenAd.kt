/*
 * Holds a loaded full-screen ad with its request id; fullScreen picks Full or Interstitial in show
 * reports.
 */
package app.ad.interstitial

import android.view.View
import app.ads.AdData2
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

class TtFullScreenAd(
    val ad: TTFullScreenVideoAd,
    val fullScreen: Boolean,
    override val requestId: String
) : AdData2 {
    override val adView: View?
        get() = null

    override fun destroy() {
        ad.mediationManager?.destroy()
    }
}
