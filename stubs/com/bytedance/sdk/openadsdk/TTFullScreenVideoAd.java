/* Stand-in for the Pangle/GroMore ad SDK (not served): a plain stand-in with the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFullScreenVideoAd {
    private final MediationBaseManager manager = StandInAds.manager(false);
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener interactionListener) {
        listener = interactionListener;
    }

    /**
     * No video is loaded. A coloured placeholder covers this activity's content view and reports
     * the video's end after a fixed three seconds, while the SDK plays the ad's own video in its
     * own full-screen activity.
     */
    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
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
                if (l != null) l.onVideoComplete();
            }

            @Override
            void onSkip() {
                if (l != null) l.onSkippedVideo();
            }

            @Override
            void onClose() {
                if (l != null) l.onAdClose();
            }
        }.show(activity, "插屏广告", Color.rgb(0x8E, 0x24, 0xAA));
    }
}
