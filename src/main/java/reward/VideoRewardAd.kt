/*
 * Holds a VideoBean for LocalRewardRenderer to read. It has no ad view, and destroy does nothing.
 */
package reward

import android.view.View
import app.ads.AdData2
import com.ralterix.android.ad.repository.model.VideoBean

class VideoRewardAd(adBean: VideoBean): AdData2 {
    override fun destroy() {

    }

    override val adView: View? get() = null

    override val requestId: String get() = ""

    val adBean: VideoBean = adBean


}
