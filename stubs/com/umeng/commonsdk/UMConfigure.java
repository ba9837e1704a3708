/* Stand-in for the Umeng analytics SDK (its native parts run on Android only): a plain stand-in. */
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean isInit = false;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = true;
    }

    /** There is no OAID here: the listener gets null on the main looper, so the caller's fallback runs. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(null));
    }
}
