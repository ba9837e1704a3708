/* Stand-in for the Pangle/GroMore ad SDK (not served): a plain stand-in with the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** What the stand-in ads share: callbacks on the main looper, a placeholder view, one eCPM. */
final class StandInAds {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long a stand-in video "plays" and a splash counts down, in ms. */
    static final long VIDEO_MS = 3000;

    private StandInAds() {
    }

    static void post(Runnable task) {
        MAIN.post(task);
    }

    /** A coloured view with a word: what every stand-in ad shows. */
    static TextView placeholder(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setMinHeight(200);
        return view;
    }

    static MediationBaseManager manager(boolean express) {
        return new MediationBaseManager(express);
    }
}
