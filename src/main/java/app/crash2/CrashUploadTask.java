/*
 * Runs one of two actions on a string, chosen by an integer type code. Type 0 wraps the string in
 * a custom Java crash report marked user-defined, passes it through AppBridge, and queues a
 * JsonResultTask on the TaskExecutor only when the resulting JSON is non-null and non-empty; any
 * throwable there is swallowed. Every other type stores the string in field b of the object from
 * g.e(), passes it to c_2.t with the ImageSettings registry, then calls ImagePreloader.preload.
 */
package app.crash2;

import com.apm.insight.CrashType;
import com.apm.insight.g;

import app.system.JsonResultTask;
import app.system.ReportManager;

import app.core.TaskExecutor;
import app.core.ImageSettings;

import app.preload.ImagePreloader;

import com.bumptech.glide.c_2;

import app.report.CrashReportBuilder;

import app.support.AppBridge;

import org.json.JSONObject;

public final class CrashUploadTask implements Runnable {
    public final int type;
    public final String data;

    public CrashUploadTask(String stackTrace, int i) {
        this.type = i;
        this.data = stackTrace;
    }

    @Override
    public final void run() {
        int i = this.type;
        String str = this.data;
        switch (i) {
            case 0:
                try {
                    CrashReportBuilder reportBuilder = new CrashReportBuilder();
                    reportBuilder.put("data", str);
                    reportBuilder.put("userdefine", 1);
                    CrashReportBuilder processResult = AppBridge.getInstance().processResult(CrashType.CUSTOM_JAVA, reportBuilder);
                    if (processResult != null) {
                        ReportManager.getInstance();
                        JSONObject json = processResult.json;
                        if (json != null && json.length() != 0) {
                            TaskExecutor.getInstance().execute(new JsonResultTask(json, 0));
                        }
                    }
                    return;
                } catch (Throwable th) {
                    return;
                }
            default:
                g.e().b = str;
                ImageSettings imageSettings = ImageSettings.getInstance();
                // Throws NullPointerException here, outside the try, if getInstance returned null.
                imageSettings.getClass();
                try {
                    c_2.t(str, imageSettings.registry, false);
                } catch (Throwable th2) {
                }
                ImagePreloader.preload();
                return;
        }
    }
}
