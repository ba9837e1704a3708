package callback

import ad.feed.LocalFeedRenderer
import app.ads.AdCloseHandler
import app.ads.AdData2

/**
 * What runs once a local ad's feedback is taken (ActionClickListener): kind 3 closes the local feed ad of
 * [first] (its renderer), telling the close handler [second] about the ad [third].
 */
class AdFailCallback(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 3 && first is LocalFeedRenderer) (second as AdCloseHandler).onAdClose(third as AdData2)
    }
}
