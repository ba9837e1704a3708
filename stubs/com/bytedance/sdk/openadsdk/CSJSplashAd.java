/* Stand-in for the Pangle/GroMore ad SDK (not served): a plain stand-in with the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * The splash view reports its show when attached, a click when tapped, and closes itself when its
 * countdown ends (close type 2) unless it was closed before.
 */
public final class CSJSplashAd {
    private final TextView view;
    private final MediationBaseManager manager = StandInAds.manager(false);
    private SplashAdListener listener;
    private boolean closed;

    CSJSplashAd(Context context) {
        view = StandInAds.placeholder(context, "开屏广告", Color.rgb(0x1E, 0x88, 0xE5));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
                StandInAds.MAIN.postDelayed(() -> close(2), StandInAds.VIDEO_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private void close(int closeType) {
        if (closed || manager.isDestroyed()) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashAdListener(SplashAdListener splashAdListener) {
        listener = splashAdListener;
    }
}
