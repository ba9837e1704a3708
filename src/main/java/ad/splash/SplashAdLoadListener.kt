/*
 * Receives the ad SDK's splash callbacks for one request and turns them into an AdLoadResult for
 * the suspended loader. Load or render failures become ErrorInfo with code -6 and the SDK's
 * message. A rendered ad becomes a SuccessResult that wraps the SDK ad, the request id and the
 * loader's first-launch flag. The loader's isFirst flag also decides whether reports are tagged
 * Splash or ReSplash.
 */
package ad.splash

import ad.report.AdEvent
import ad.report.AdInfo
import ad.report.parseCpm
import ad.report.reportAdEvent
import app.ads.AdLoadResult
import app.ads.AdSdk
import app.ads.ErrorInfo
import app.ads.SuccessResult
import app.log.LogUtil
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import kotlin.coroutines.Continuation

/**
 * The continuation is resumed from a load failure, a render failure or a render success.
 */
class SplashAdLoadListener(
    private val requestId: String,
    private val loader: SplashAdLoader,
    private val continuation: Continuation<AdLoadResult>
) :
    TTAdNative.CSJSplashAdListener {
    override fun onSplashLoadFail(error: CSJAdError) {
        LogUtil.info(
            "CJAdSdk.AdLoad.Splash",
            "SplashAd load failed , requestId $requestId, code ${error.code}, message, ${error.msg}"
        )
        // Only load failures send an AdError report; render failures are logged and returned
        // without a report.
        reportAdEvent(requestId, AdEvent.AdError, adPosition = if (loader.isFirst) AdInfo.Splash else AdInfo.ReSplash, errorCode = error.code.toString())
        continuation.resumeWith(Result.success(ErrorInfo(-6, error.msg)))
    }

    /**
     * A successful load does not resume the continuation; the result waits for one of the render
     * callbacks.
     */
    override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {
        LogUtil.debug("CJAdSdk.AdLoad.Splash", "SplashAd load success, requestId $requestId")
    }


    override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, error: CSJAdError) {
        LogUtil.info(
            "CJAdSdk.AdLoad",
            "SplashAd render failed , requestId $requestId, code ${error.code}, message, ${error.msg}"
        )
        continuation.resumeWith(Result.success(ErrorInfo(-6, error.msg)))
    }

    override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
        // The blacklist check runs after rendering, so an ad that rendered is still returned as a
        // -6 failure when the check hits.
        if (AdSdk.isBlacklisted()) {
            LogUtil.info("CJAdSdk.AdLoad.Splash", "SplashAd in black list , requestId $requestId")
            continuation.resumeWith(Result.success(ErrorInfo(-6, "黑名单命中")))
        } else {
            LogUtil.debug("CJAdSdk.AdLoad.Splash", "SplashAd load success.")
            // The AdLoaded report is sent only when mediation data and a best eCPM are present. A
            // missing SDK name becomes an empty string, and the eCPM value goes through parseCpm.
            csjSplashAd.mediationManager?.bestEcpm?.let {
                reportAdEvent(
                    requestId,
                    AdEvent.AdLoaded,
                    it.sdkName.orEmpty(),
                    adPosition = if (loader.isFirst) AdInfo.Splash else AdInfo.ReSplash,
                    cpmValue = parseCpm(it.ecpm)
                )
            }
            continuation.resumeWith(Result.success(SuccessResult(CsjSplashAdWrapper(csjSplashAd, requestId, loader.isFirst))))
        }
    }
}
