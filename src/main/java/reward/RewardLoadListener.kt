/*
 * Bridges the ad SDK's reward video load callbacks to the suspended RewardAdLoader.load by
 * resuming its continuation. A load error shows a toast, reports AdError and resumes with
 * ErrorInfo(-6, message). When the video is cached, a null ad resumes with ErrorInfo(-6). A
 * present ad reports AdLoaded when a bestEcpm exists, then resumes with a SuccessResult holding a
 * TikTokRewardAd under the same request id. onRewardVideoAdLoad only logs, so the caller waits for
 * the cached callback.
 */
package reward

import ad.report.AdEvent
import ad.report.AdInfo
import ad.report.parseCpm
import ad.report.reportAdEvent
import android.app.Activity
import app.ads.AdLoadResult
import app.ads.AdLoader2
import app.ads.ErrorInfo
import app.ads.SuccessResult
import app.log.LogUtil
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 激励视频加载监听
 */
class RewardLoadListener(
    private val requestId: String,
    private val activity: Activity,
    private val continuation: Continuation<AdLoadResult>
) : TTAdNative.RewardVideoAdListener {

    private val logTag = "CJAdSdk.AdLoad.Reward"
    override fun onError(code: Int, message: String) {
        LogUtil.info(
            logTag, "reward ad load failed, requestId $requestId , code $code, message ${message}."
        )
        AdLoader2.showToast(activity, "广告加载失败，请重试~")
        reportAdEvent(requestId, AdEvent.AdError, adPosition = AdInfo.RewardVideo, errorCode = code.toString())
        // A continuation from suspendCoroutine may be resumed only once; a second resume throws
        // IllegalStateException.
        continuation.resume(ErrorInfo(-6, message))
    }


    override fun onRewardVideoAdLoad(p0: TTRewardVideoAd) {
        LogUtil.debug(logTag, "reward ad load success, requestId ${requestId}.")
    }

    /**
     * The no-argument overload does nothing; only the overload that receives the ad resumes the
     * continuation.
     */
    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(nativeAd: TTRewardVideoAd?) {
        val requestId = requestId
        if (nativeAd == null) {
            AdLoader2.showToast(activity, "广告加载失败，请重试~")
            LogUtil.info(logTag, "reward video cached, requestId $requestId , but ad is null.")
            continuation.resume(ErrorInfo(-6, "reward ad is null."))
        } else {
            LogUtil.debug(logTag, "reward video cached, requestId $requestId.")
            // Without a bestEcpm, no AdLoaded event is reported, but the success result is still
            // delivered.
            nativeAd.mediationManager?.bestEcpm?.let {
                reportAdEvent(
                    requestId,
                    AdEvent.AdLoaded,
                    it.sdkName ?: "",
                    AdInfo.RewardVideo,
                    parseCpm(it.ecpm),
                )
            }
            continuation.resume(SuccessResult(TikTokRewardAd(nativeAd, requestId)))
        }
    }

}
