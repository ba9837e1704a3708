/*
 * Relays reward video playback events from the ad SDK to an AdEventListener and reports the show
 * with its ecpm. When the ad shows, it adds a floating tip view over the current activity and then
 * calls onShow. When the ad closes, it removes that view and settles the outcome. The verified
 * flag is a Ref.BooleanRef created by the renderer for each render. onRewardArrived sets it, and
 * onAdClose reads it. After onVideoError, videoFailed makes onAdClose skip its outcome, so an
 * error produces only the single onFail(-2).
 */
package reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ads.AdEventListener
import app.ads.AdSdk
import app.ads.AdLoader2
import app.log.LogUtil
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.databinding.DialogRewardVideoTipBinding
import kotlin.jvm.internal.Ref
import ad.report.AdEvent
import ad.report.AdInfo
import ad.report.parseCpm
import ad.report.reportAdEvent
import ad.report.reportAdPosition

class RewardInteractionListener(
    private val rewardAd: TTRewardVideoAd,
    private val renderer: TikTokRewardRenderer,
    private val callback: AdEventListener,
    private val ad: TikTokRewardAd,
    private val verified: Ref.BooleanRef,
) : TTRewardVideoAd.RewardAdInteractionListener {

    private val logTag = "CJAdSdk.AdLoad.Reward"

    /**
     * Starts false for each listener, and only onVideoError sets it.
     */
    private var videoFailed = false


    override fun onAdShow() {
        LogUtil.debug(logTag, "RewardAd onAdShow")
        // Reporting happens only when the mediation manager has a showEcpm, and a missing sdkName
        // is reported as an empty string.
        rewardAd.mediationManager?.showEcpm?.let {
            val ecpmValue = parseCpm(it.ecpm)
            reportAdPosition(it.sdkName ?: "", AdInfo.RewardVideo, ecpmValue)
            reportAdEvent(
                ad.reqId, AdEvent.AdShowed, it.sdkName ?: "", AdInfo.RewardVideo, ecpmValue
            )
        }
        AdSdk.getSplashAdManager().currentActivityRef.get()?.let { activity ->
            // Floating tip shown over the reward video while the reward is being requested
            run {
                // The view is inflated with the renderer's activity but added to whichever
                // activity currentActivityRef holds. If that reference is cleared, no tip appears.
                val dialog = DialogRewardVideoTipBinding.inflate(LayoutInflater.from(renderer.activity))
                val tipView =  dialog.root
                dialog.tipText.text = "奖励申请中(${AdConfigCache.businessId})...请勿退出"
                // The fixed id lets onAdClose find this view and remove it from the content
                // FrameLayout.
                tipView.id = R.id.id_reward_custom_float_view
                activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)!!.addView(tipView)
            }
        }
        // onShow is called whether or not the tip view was added.
        callback.onShow(ad, 0, 0)
    }

    override fun onAdVideoBarClick() {
    }

    override fun onAdClose() {
        LogUtil.debug(
            logTag, "RewardAd onAdClose ， rewardVerified ${verified.element}"
        )

        AdSdk.getSplashAdManager().currentActivityRef.get()?.let {
            // The non-null assertion throws if the decor view has no android.R.id.content
            // FrameLayout.
            val contentView = it.window.decorView.findViewById<FrameLayout>(android.R.id.content)!!
            contentView.findViewById<View?>(R.id.id_reward_custom_float_view)?.let { cv->
                contentView.removeView(cv)
            }
        }
        // A close after onVideoError reports nothing more; otherwise a close after onRewardArrived
        // maps to onReward and any other close maps to onFail(0).
        if (videoFailed) {
            return
        }
        if (verified.element == true) {
            callback.onReward()
        } else {
            callback.onFail(0)
        }

    }

    override fun onVideoComplete() {
        LogUtil.debug(logTag, "RewardAd onVideoComplete")
    }

    override fun onVideoError() {
        LogUtil.debug(logTag, "RewardAd onVideoError")
        AdLoader2.showToast(renderer.activity, "广告加载失败，请重试~")
        videoFailed = true
        // This is the failure reported for a playback error; the close that follows adds nothing
        // because of videoFailed.
        callback.onFail(-2)
    }

    /**
     * Ignored, so only onRewardArrived can mark the reward as verified.
     */
    override fun onRewardVerify(
        rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errCode: Int, errMsg: String?
    ) {
    }

    override fun onSkippedVideo() {
        LogUtil.debug(logTag, "RewardAd onSkippedVideo")
    }

    override fun onRewardArrived(
        isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?
    ) {
        LogUtil.debug(logTag, "RewardAd onRewardArrived $isRewardValid")
        // Set only when isRewardValid, so only a valid arrival counts as verified at close.
        if (isRewardValid) {
            verified.element = true
        }
    }

}
