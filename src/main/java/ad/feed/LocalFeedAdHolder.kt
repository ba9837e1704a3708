/*
 * Holds a locally served FeedBean as AdData2; with no SDK object behind it, destroy does nothing
 * and adView is null, since LocalFeedRenderer builds the view.
 */
package ad.feed

import android.view.View
import app.ads.AdData2
import com.ralterix.android.ad.repository.model.FeedBean

class LocalFeedAdHolder(val adBean: FeedBean) : AdData2 {
    override val requestId = ""

    override fun destroy() {
    }

    override val adView = null
}
