/*
 * Bridges CSJSplashAd listener callbacks to an AdCloseHandler for one CsjSplashAdWrapper. On show,
 * it first reports the ad position and the show event with the parsed eCPM when the mediation
 * manager provides one.
 */
package ad.splash

import ad.report.AdEvent
import ad.report.AdInfo
import ad.report.parseCpm
import ad.report.reportAdEvent
import ad.report.reportAdPosition
import app.ads.AdCloseHandler
import com.bytedance.sdk.openadsdk.CSJSplashAd

class SplashAdListenerImpl(
    /** 穿山甲开屏包装 [CsjSplashAdWrapper]。 */
    private val ad: CsjSplashAdWrapper,
    private val callback: AdCloseHandler
) : CSJSplashAd.SplashAdListener {

    override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
        // 先上报广告位，再上报曝光事件，两者都带 CPM
        ad.splashAd.mediationManager
            ?.showEcpm
            ?.let { ecpm ->
                val cpm = parseCpm(ecpm.ecpm)
                val adInfo = if (ad.reSplash) AdInfo.Splash else AdInfo.ReSplash
                reportAdPosition(
                    ecpm.sdkName ?: "",
                    adInfo,
                    cpm
                )
                reportAdEvent(
                    requestId = ad.reqId,
                    eventType = AdEvent.AdShowed,
                    platformId = ecpm.sdkName ?: "",
                    adPosition = adInfo,
                    cpmValue = cpm
                )
            }
        // The handler learns of the show even when no eCPM is available, in which case nothing is
        // reported.
        callback.onAdShow(ad, 0, 0)
    }

    override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
        callback.onAdClick(ad)
    }

    /**
     * closeType is ignored, so every kind of close reaches onAdClose the same way.
     */
    override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
        callback.onAdClose(ad)
    }
}
