package reward

import android.view.View
import app.ads.AdData2
import com.ralterix.android.ad.repository.model.VideoBean

/**
 * Local reward ad wrapping a VideoBean; it has no view and an empty request id.
 */
class VideoRewardAd(adBean: VideoBean): AdData2 {
    override fun destroy() {

    }

    override fun getAdView(): View? {
        return null
    }

    override fun getRequestId(): String {
        return ""
    }

    val adBean: VideoBean = adBean


}
