/*
 * Wraps an InsertBean as AdData2 with an empty request id, no view and a no-op destroy.
 */
package app.ad.interstitial

import android.view.View
import app.ads.AdData2
import com.ralterix.android.ad.repository.model.InsertBean

class InsertAdWrapper(val bean: InsertBean) : AdData2 {

    override val requestId: String get() = ""
    override val adView: View? get() = null
    override fun destroy() {
    }
}
