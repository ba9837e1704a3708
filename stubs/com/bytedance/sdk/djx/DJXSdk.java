/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.internal.DramaService;
import com.bytedance.sdk.djx.internal.WidgetFactory;
import com.bytedance.sdk.djx.model.DJXError;

public final class DJXSdk {
    private static DJXSdkConfig config;
    private static volatile boolean started;

    private DJXSdk() {
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message, DJXError error);
    }

    /** settingsFile names the SDK's settings asset; the stand-in needs none. */
    public static void init(Context context, String settingsFile, DJXSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    /** Starts once init ran; answers on the main looper. */
    public static void start(StartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            started = config != null;
            if (listener != null) {
                listener.onStartComplete(started, started ? "success" : "not init",
                        started ? null : DJXError.build(-1, "DJXSdk.init was not called"));
            }
        });
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return DramaService.INSTANCE;
    }

    public static IDJXWidgetFactory factory() {
        return WidgetFactory.INSTANCE;
    }
}
