/*
 * Wraps a loaded SDK reward video with its request id. It has no view, and destroy releases the
 * mediation manager.
 */
package reward

import android.view.View
import app.ads.AdData2
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

class TikTokRewardAd(val nativeAd: TTRewardVideoAd, val reqId: String) : AdData2 {

    override fun destroy() {
        nativeAd.mediationManager?.destroy()
    }

    override val adView: View? get() = null

    override val requestId: String get() = reqId
}
