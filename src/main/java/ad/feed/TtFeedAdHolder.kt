/*
 * Wraps a TTFeedAd with its request id, passing destroy and adView through to the wrapped ad.
 */
package ad.feed

import android.view.View
import app.ads.AdData2
import com.bytedance.sdk.openadsdk.TTFeedAd

class TtFeedAdHolder(val nativeAd: TTFeedAd, private val reqId: String) : AdData2 {
    override val requestId get() = reqId

    override fun destroy() {
        nativeAd.destroy()
    }

    override val adView get() = nativeAd.adView
}
