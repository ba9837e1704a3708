/*
 * Shows a loaded local interstitial. It hands the wrapper and the close handler to
 * LocalInsertAdActivity through static fields, then starts that activity with the InsertBean as an
 * extra.
 */
package app.ad.interstitial

import android.app.Activity
import android.content.Intent
import app.ads.AdCloseHandler
import app.ads.AdData2
import app.ads.AdFailure
import com.ralterix.android.ad.activity.LocalInsertAdActivity

/**
 * Shows a local interstitial in LocalInsertAdActivity; the activity calls the handler back when it
 * finishes.
 */
class InterstitialAdShower(val activity: Activity) : AdFailure {
    override fun render(ad: AdData2, callback: AdCloseHandler) {
        val wrapper = ad as InsertAdWrapper
        // These fields are set before startActivity, so the new activity finds them when it opens.
        LocalInsertAdActivity.pendingCloseListener = wrapper
        LocalInsertAdActivity.pendingCloseHandler = callback
        activity.startActivity(
            Intent(activity, LocalInsertAdActivity::class.java).putExtra("insertBean", wrapper.bean)
        )
        // The show is reported right after the start request, with a width and height of 0.
        callback.onAdShow(wrapper, 0, 0)
    }
}
