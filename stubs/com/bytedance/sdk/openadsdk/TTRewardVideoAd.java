/* Stand-in for the Pangle/GroMore ad SDK (not served): a plain stand-in with the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** The reward arrives when the video plays to its end; closing it before the end skips it unrewarded. */
public final class TTRewardVideoAd {
    private final MediationBaseManager manager = StandInAds.manager(false);
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener rewardListener) {
        listener = rewardListener;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        new StandInVideoPlayer() {
            @Override
            void onShow() {
                if (l != null) l.onAdShow();
            }

            @Override
            void onClick() {
                if (l != null) l.onAdVideoBarClick();
            }

            @Override
            void onComplete() {
                if (l == null) return;
                l.onVideoComplete();
                // Every completed play reports fixed values: a verified reward of 1 named
                // "reward", then an arrival of type 0 with an empty Bundle. onVideoError is never
                // called. In the SDK, the reward comes from the ad slot's settings and its
                // verification.
                l.onRewardVerify(true, 1, "reward", 0, "");
                l.onRewardArrived(true, 0, new Bundle());
            }

            @Override
            void onSkip() {
                if (l != null) l.onSkippedVideo();
            }

            @Override
            void onClose() {
                if (l != null) l.onAdClose();
            }
        }.show(activity, "激励视频广告", Color.rgb(0xE5, 0x39, 0x35));
    }
}
