/*
 * Reacts to a shown full-screen ad. On show it reports the placement and a show event with the
 * parsed eCPM, records the business id and forwards onAdShow. On close it removes the bid float
 * view from the activity content and forwards onAdClose. Both paths reach the AdCloseHandler and
 * wrapper that InterstitialShower supplied.
 */
package app.ad.interstitial

import android.widget.FrameLayout
import android.widget.TextView
import app.ads.AdCloseHandler
import ad.report.AdEvent
import ad.report.AdInfo
import ad.report.parseCpm
import ad.report.reportAdEvent
import ad.report.reportAdPosition
import market.BusinessIdLoader
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.peoplefilm.R

class TtFullScreenInteractionListener(
    val ad: TTFullScreenVideoAd,
    val activityHolder: InterstitialShower,
    val renderCallback: AdCloseHandler,
    val adWrapper: TtFullScreenAd
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onAdShow() {
        // Without a show eCPM nothing is reported, but the business id record and onAdShow below
        // still run.
        ad.mediationManager?.showEcpm?.let { ecpm ->
            val cpm = parseCpm(ecpm.ecpm)
            val adEnum = if (adWrapper.fullScreen) AdInfo.Full else AdInfo.Interstitial
            reportAdPosition(ecpm.sdkName.orEmpty(), adEnum, cpm)
            reportAdEvent(
                adWrapper.requestId,
                AdEvent.AdShowed,
                ecpm.sdkName.orEmpty(),
                adEnum,
                cpmValue = cpm
            )
        }

        BusinessIdLoader.record(activityHolder.activity, AdConfigCache.businessId, true)

        renderCallback.onAdShow(adWrapper, 0, 0)
    }

    override fun onAdVideoBarClick() = Unit
    override fun onVideoComplete() = Unit
    override fun onSkippedVideo() = Unit
    override fun onAdClose() {
        val activity = activityHolder.activity
        val window = activity.window
        val frameLayout = window.decorView
            .findViewById<FrameLayout>(android.R.id.content)!!
        val surfaceView = frameLayout.findViewById<TextView>(R.id.id_bid_float_view)
        surfaceView?.let { frameLayout.removeView(it) }
        // onAdClose runs after the float view is removed.
        renderCallback.onAdClose(adWrapper)
    }
}
