/*
 * Handles global layout passes in one of two modes, chosen when the listener is built. Mode 0
 * casts the target to ViewRefresher and refreshes it on each layout pass. Any other mode treats
 * the target as a BannerAdCaller and waits for its media view to become visible. It then binds the
 * native ad to that view, if the ad data is present, and unregisters itself so the binding is not
 * repeated on later passes.
 */
package app.config2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import ad.mediation.adapter.BannerAdCaller;

/** 描述：全局布局回调：刷新视图，或在媒体视图可见时绑定广告（绑定后移除监听） */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Selects the branch: 0 means refresh, and any other value means ad binding. The target must
     * match the chosen branch, or the cast throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public LayoutListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch(this.mode) {
            case 0:
                ViewRefresher.refresh((ViewRefresher) this.target);
                break;
            default:
                BannerAdCaller rootView = (BannerAdCaller) this.target;
                // 视频广告代码
                if (rootView.mediaView.getVisibility() == View.VISIBLE) {
                    if (rootView.nativeAdData != null) {
                        NativeUnifiedADData nativeAdData = rootView.nativeAdData;
                        MediaView mediaView = rootView.mediaView;
                        VideoOption videoOption = rootView.videoOption;
                        VideoOption availableVideoOption = videoOption;
                        // Falls back to a default-built VideoOption when the caller set none, so
                        // bindMediaView always gets a non-null option.
                        if (videoOption == null) {
                            availableVideoOption = (new VideoOption.Builder()).build();
                        }

                        nativeAdData.bindMediaView(mediaView, availableVideoOption, rootView.adEventListener);
                    }

                    // Removal runs even when nativeAdData was null, so a missing ad is never
                    // retried on later layouts.
                    if (rootView.mediaView.getViewTreeObserver() != null) {
                        rootView.mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
        }
    }
}
