/*
 * Uploads a JSON body with an API key header and reports the outcome on the main thread. run
 * checks connectivity first and posts a DispatchRunnable with code 0 when offline. Otherwise it
 * hands the URL, the header map and the body bytes to AppLog's net client, then posts a
 * TaskRunnable. Any Throwable posts a DispatchRunnable with code 1 instead.
 */
package app.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.apm.applog.AppLog;

import coroutines.CoroutineUtils;

import java.util.HashMap;

public final class ReportUploader implements Runnable {
    /**
     * Created with the main looper when the class loads, so every outcome runnable runs on the
     * main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String url;
    public final String appKey;
    public final String body;
    public final ReportCallback callback;
    public final Context context;

    public ReportUploader(String url, String appKey, String body, JsonRecordCallback callback, Context context) {
        this.url = url;
        this.appKey = appKey;
        this.body = body;
        this.callback = callback;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Handler handler = mainHandler;
        try {
            if (!CoroutineUtils.isNetworkAvailable(this.context)) {
                handler.post(new DispatchRunnable(0, 0, this));
                return;
            }
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("Content-Type", "application/json");
            hashMap.put("X-APIKEY", this.appKey);
            // getBytes() encodes the body with the platform default charset.
            AppLog.getNetClient().a(this.url, hashMap, this.body.getBytes());
            handler.post(new TaskRunnable(this, 0));
        } catch (Throwable th) {
            th.printStackTrace();
            handler.post(new DispatchRunnable(1, 0, this));
        }
    }
}
