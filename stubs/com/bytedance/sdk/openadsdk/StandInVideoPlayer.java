/* Stand-in for the Pangle/GroMore ad SDK (not served): a plain stand-in with the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a full-screen placeholder over the activity's content: reports the show, a tap on it as a
 * bar click, the video's end after VIDEO_MS, and a close from its close button (a skip before the end).
 */
abstract class StandInVideoPlayer {
    private FrameLayout root;
    private boolean completed;

    abstract void onShow();

    abstract void onClick();

    abstract void onComplete();

    abstract void onSkip();

    abstract void onClose();

    final void show(Activity activity, String word, int color) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        root = new FrameLayout(activity);
        TextView body = StandInAds.placeholder(activity, word, color);
        body.setOnClickListener(v -> onClick());
        root.addView(body, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(28);
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 16, 32, 16);
        close.setOnClickListener(v -> close());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        content.addView(root, new FrameLayout.LayoutParams(-1, -1));
        StandInAds.post(this::onShow);
        StandInAds.MAIN.postDelayed(() -> {
            if (root == null) return;
            completed = true;
            onComplete();
        }, StandInAds.VIDEO_MS);
    }

    private void close() {
        if (root == null) return;
        if (!completed) onSkip();
        ((ViewGroup) root.getParent()).removeView(root);
        root = null;
        onClose();
    }
}
