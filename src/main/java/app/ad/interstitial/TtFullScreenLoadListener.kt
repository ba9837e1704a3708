/*
 * Turns the SDK's full-screen load callbacks into one result for the suspended InterstitialLoader
 * call. An error resumes it with ErrorInfo, and a cached video resumes it with SuccessResult
 * wrapping a TtFullScreenAd. Both paths log and report an ad event under the request id.
 */
package app.ad.interstitial

import ad.report.AdEvent
import ad.report.AdInfo
import ad.report.parseCpm
import ad.report.reportAdEvent
import app.ads.AdLoadResult
import app.ads.ErrorInfo
import app.ads.SuccessResult
import app.log.LogUtil
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 全屏视频广告加载监听器。
 */
class TtFullScreenLoadListener(
    val logTag: String,
    val requestId: String,
    val owner: InterstitialLoader,
    val continuation: Continuation<AdLoadResult>
) : TTAdNative.FullScreenVideoAdListener {

    override fun onError(errorCode: Int, errorMsg: String?) {
        LogUtil.info(
            logTag,
            "interstitialAd load failed, requestId $requestId, code $errorCode, message $errorMsg"
        )
        reportAdEvent(
            requestId,
            AdEvent.AdError,
            adPosition = AdInfo.Interstitial,
            errorCode = "$errorCode"
        )
        // The continuation accepts one resume; a second resume would throw IllegalStateException.
        continuation.resume(ErrorInfo(-6, errorMsg))
    }

    /**
     * Only logs here; the continuation waits for the cached callback, so the returned ad is ready
     * to show.
     */
    override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        LogUtil.debug(logTag, "interstitialAd onFullScreenVideoAdLoad, requestId $requestId")
    }

    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        LogUtil.debug(logTag, "interstitialAd onFullScreenVideoCached, load success. requestId $requestId")
        ttFullScreenVideoAd.mediationManager?.bestEcpm?.let { ecpm ->
            reportAdEvent(
                requestId,
                AdEvent.AdLoaded,
                ecpm.sdkName.orEmpty(),
                AdInfo.Interstitial,
                cpmValue = parseCpm(ecpm.ecpm)
            )
        }
        // fullScreen is false, so shows of this ad are reported as Interstitial.
        continuation.resume(SuccessResult(TtFullScreenAd(ttFullScreenVideoAd, false, requestId)))
    }

    override fun onFullScreenVideoCached() = Unit
}
