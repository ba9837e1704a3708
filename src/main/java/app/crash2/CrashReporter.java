/*
 * Implements several callback interfaces in one class, and the integer mode given at construction
 * picks the behaviour: each entry point switches on that mode, and each method reads the numbers
 * differently, so one instance serves one role. Crash handling makes a directory for each crash
 * with a lock file in it, records that directory in CrashStore, then passes the throwable to
 * AppBridge to build a report and adds the elapsed time to it. Device metadata reads take
 * identifiers from Settings, TelephonyManager, SubscriptionManager, Build or a content provider;
 * the telephony reads first check phone-state permission through DeviceUtil and log through
 * Logger2. A static helper loads a GlideModule by class name through reflection.
 */
package app.crash2;

import logging.LogEntry;
import logging.Logger2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import app.config2.HostReader;

import app.support.AppBridge;

import com.apm.insight.CrashType;
import com.apm.insight.Npth;
import com.apm.insight.nativecrash.NativeImpl;

import com.bumptech.glide.module.GlideModule;

import device.DeviceUtil;

import util.CrashUtil;

import diagnostics.StackTraceFilter;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

import text.StringUtils;

import report.CrashReportBuilder;

import hook.AdShownEvent;
import hook.CrashResult;
import hook.CrashTask;
import hook.ReporterHook;

/**
 * Mode values mean different things per method: readAddress uses 6 to 9 and falls back to the
 * build serial, createHandler tells 2 and 3 apart from all other values, and reportCrash treats 0
 * differently from everything else.
 */
public final class CrashReporter implements CrashCallback, ReporterHook, HostReader {
    public final Context context;
    // Selects which variant of each method this instance runs.
    public final int mode;

    public CrashReporter(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    /**
     * Loads the named class and calls its public or private no-argument constructor. A missing
     * class becomes an IllegalArgumentException, any other reflective failure is wrapped by
     * throwModuleError, and an object that is not a GlideModule raises a RuntimeException.
     */
    public static GlideModule instantiateModule(String str) {
        Class<?> cls;
        Object obj;
        try {
            cls = Class.forName(str);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            try {
                obj = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (InstantiationException e) {
                throwModuleError(cls, e);
                throw null;
            }
        } catch (IllegalAccessException e) {
            throwModuleError(cls, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwModuleError(cls, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwModuleError(cls, e);
            throw null;
        }
        if (!(obj instanceof GlideModule)) {
            throw new RuntimeException(StringUtils.format("Expected instanceof GlideModule, but found: ", obj));
        }
        return (GlideModule) obj;
    }

    /**
     * Always throws, so callers never continue past it; the class and the reflective cause are
     * kept in the RuntimeException for diagnosis.
     */
    public static void throwModuleError(Class cls, ReflectiveOperationException reflectiveOperationException) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, reflectiveOperationException);
    }

    /**
     * Maps type 0 to 5 onto a content URI; types 1, 2 and 4 append str as a suffix, while 0, 3 and
     * 5 ignore it. For example, type 2 with str "x" queries the AAID_x path. Any other type leaves
     * the URI null and returns null without a query.
     */
    public final String getVivoIdentifier(int type, String str) {
        Uri parse;
        String str2;
        if (type != 0) {
            Uri uri = null;
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type == 5) {
                                uri = Uri.parse("content://com.vivo.abe.exidentifier/guid");
                            }
                            parse = uri;
                        } else {
                            parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + str);
                        }
                    } else {
                        parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
                    }
                } else {
                    parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + str);
                }
            } else {
                parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + str);
            }
        } else {
            parse = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        }
        // Only reached as null for a type outside 0 to 5.
        if (parse == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            try {
                // Only the first row's "value" column is read. An empty cursor, a null cursor or
                // any exception while querying all give null instead of throwing.
                cursor = this.context.getContentResolver().query(parse, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        str2 = cursor.getString(cursor.getColumnIndex("value"));
                    } else {
                        str2 = null;
                    }
                } else {
                    Log.d("VMS_SDK_DB", "return cursor is null,return");
                    str2 = null;
                }
            } catch (Exception unused) {
                Log.e("VMS_SDK_DB", "return cursor is error");
                str2 = null;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        if (cursor != null) {
            cursor.close();
            return str2;
        }
        return str2;
    }

    @Override
    public final String readAddress() {
        Context context = this.context;
        switch (this.mode) {
            case 6:
                LogEntry logger = Logger2.getLogger();
                ((Logger2) logger).log(0, Collections.singletonList("HardwareUtils"), "[DeviceMeta] Try to get android id by secure.getString", new Object[0]);
                return Settings.Secure.getString(context.getContentResolver(), "android_id");
            case 7:
                // Without phone-state permission no telephony call is made, because those calls
                // would throw a SecurityException.
                if (!DeviceUtil.hasPhoneStatePermission(context)) {
                    return null;
                }
                LogEntry logger2 = Logger2.getLogger();
                List list2 = DeviceUtil.tags;
                ((Logger2) logger2).log(0, list2, "[DeviceMeta&READ_PHONE_STATE] Try to get device id.", new Object[0]);
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    // Gives an empty string when the telephony service is missing and null when
                    // the call throws, so callers can tell these two cases apart.
                    return telephonyManager != null ? telephonyManager.getDeviceId() : "";
                } catch (Throwable t) {
                    ((Logger2) Logger2.getLogger()).logError(list2, "Get device id failed", t, new Object[0]);
                    return null;
                }
            case 8:
                // Stays null unless the subscription list is non-empty, so a failure before the
                // array is made gives a null result.
                String[] str = null;
                try {
                    if (DeviceUtil.hasPhoneStatePermission(context)) {
                        SubscriptionManager from = SubscriptionManager.from(context);
                        try {
                            LogEntry logger3 = Logger2.getLogger();
                            List list3 = DeviceUtil.tags;
                            ((Logger2) logger3).log(0, list3, "[DeviceMeta&READ_PHONE_STATE] Try to get active subscription info list.", new Object[0]);
                            List<SubscriptionInfo> activeSubscriptionInfoList = from.getActiveSubscriptionInfoList();
                            if (activeSubscriptionInfoList == null || activeSubscriptionInfoList.isEmpty()) {
                                return null;
                            }
                            // Holds one ICC ID per active subscription in list order; two
                            // subscriptions with IDs A and B give "A,B" after the join below.
                            str = new String[activeSubscriptionInfoList.size()];
                            for (int i = 0; i < activeSubscriptionInfoList.size(); i++) {
                                str[i] = activeSubscriptionInfoList.get(i).getIccId();
                            }
                        } catch (Throwable t) {
                            ((Logger2) Logger2.getLogger()).logError(DeviceUtil.tags, "Get iccid failed", t, new Object[0]);
                        }
                    }
                } catch (Throwable t) {
                    ((Logger2) Logger2.getLogger()).logError(DeviceUtil.tags, "Get accId failed", t, new Object[0]);
                }
                if (str != null) {
                    return TextUtils.join(",", str);
                }
                return null;
            case 9:
                // getMeid and getImei with a slot index need API 26, so older devices return null
                // here.
                if (Build.VERSION.SDK_INT < 26 || !DeviceUtil.hasPhoneStatePermission(context)) {
                    return null;
                }
                LogEntry logger4 = Logger2.getLogger();
                List list4 = DeviceUtil.tags;
                ((Logger2) logger4).log(0, list4, "[DeviceMeta&READ_PHONE_STATE] Try to get imei and meid info", new Object[0]);
                // Uses the active subscription count as the number of slots to scan. A count of 2
                // queries slots 0 and 1 and adds up to four entries, MEID then IMEI for each slot.
                int activeSubscriptionInfoCount = SubscriptionManager.from(context).getActiveSubscriptionInfoCount();
                JSONArray jSONArray = new JSONArray();
                TelephonyManager telephonyManager2 = (TelephonyManager) context.getSystemService("phone");
                // MEID and IMEI each have their own try, so a failure on one still lets the other,
                // and later slots, be recorded; an entry that throws is simply left out.
                for (int i = 0; i < activeSubscriptionInfoCount; i++) {
                    try {
                        String meid;
                        if (telephonyManager2 == null) {
                            meid = "";
                        } else {
                            meid = telephonyManager2.getMeid(i);
                        }
                        jSONArray.put(DeviceUtil.buildInfo(meid, i, "meid"));
                    } catch (Throwable unused) {
                    }
                    try {
                        jSONArray.put(DeviceUtil.buildInfo(telephonyManager2 == null ? "" : telephonyManager2.getImei(i), i, "imei"));
                    } catch (Throwable unused2) {
                    }
                }
                return jSONArray.toString();
            default:
                // Build.getSerial needs both the device and the app's target SDK at 26 or above,
                // plus phone-state permission; otherwise the result is an empty string.
                if (Build.VERSION.SDK_INT >= 26 && context.getApplicationInfo().targetSdkVersion >= 26 && DeviceUtil.hasPhoneStatePermission(context)) {
                    LogEntry logger5 = Logger2.getLogger();
                    List list5 = DeviceUtil.tags;
                    ((Logger2) logger5).log(0, list5, "[DeviceMeta&READ_PHONE_STATE] Try to get build serial.", new Object[0]);
                    try {
                        return Build.getSerial();
                    } catch (SecurityException t) {
                        ((Logger2) Logger2.getLogger()).logError(list5, "Get build serial failed", t, new Object[0]);
                    }
                }
                return "";
        }
    }

    @Override
    public final CrashResult createHandler(AdShownEvent adShownEvent) {
        Context context = this.context;
        int mode = this.mode;
        if (mode != 2) {
            if (mode != 3) {
                return new CrashTask(context, 2);
            }
            return new CrashTask(context, 1);
        }
        return new CrashTask(context, 0);
    }

    /**
     * Mode 0 reports a JAVA crash without locking; every other mode reports a LAUNCH crash inside
     * a block synchronized on this instance. Both paths build the same directory and lock file
     * before the report is built.
     */
    public final void reportCrash(long startTime, Thread thread, Throwable th, String str, String str2, boolean flag) {
        Context context = this.context;
        switch (this.mode) {
            case 0:
                // The crash directory is named by str under a base directory; its name is recorded
                // in CrashStore.pending before the directory is created.
                File file = new File(com.bumptech.glide.f.e(context), str);
                CrashStore crashStore = CrashStore.getInstance();
                String name = file.getName();
                crashStore.pending.put(name, new Object());
                file.mkdirs();
                File file2 = new File(file, "lock");
                try {
                    // A failure to create or pass on the lock file is only logged, so the report
                    // is still built without it.
                    file2.createNewFile();
                    NativeImpl.l(file2.getAbsolutePath());
                } catch (Throwable t) {
                    com.apm.insight.b.a.getClass();
                    StackTraceFilter.e("NPTH_CATCH", t);
                }
                // The ignore decision is made once here and passed into ApkReader along with the
                // crash details, the directory and the variant flag 0.
                boolean shouldIgnore = CrashUtil.shouldIgnore(th);
                CrashReportBuilder crashReportBuilder = AppBridge.getInstance().handleCrash(CrashType.JAVA, new ApkReader(this, th, shouldIgnore, startTime, str2, flag, thread, str, file, 0));
                // Cost runs from the caller's startTime until after the report is built. For
                // example, 2500 ms is stored as the metric "2500" and, by integer division, as the
                // parameter "2".
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                // Any failure while adding the parameters, including a null builder, is logged
                // rather than allowed to escape the crash path.
                try {
                    crashReportBuilder.addParam("crash_type", "normal");
                    crashReportBuilder.addMetric("crash_cost", String.valueOf(currentTimeMillis));
                    crashReportBuilder.addParam("crash_cost", String.valueOf(currentTimeMillis / 1000));
                    return;
                } catch (Throwable t) {
                    com.apm.insight.b.a.getClass();
                    StackTraceFilter.e("NPTH_CATCH", t);
                    return;
                }
            default:
                // Locking on this makes crash reports from this instance run one at a time in
                // non-zero modes.
                synchronized (this) {
                    File file3 = new File(com.bumptech.glide.f.e(context), str);
                    CrashStore crashStore2 = CrashStore.getInstance();
                    String name2 = file3.getName();
                    crashStore2.pending.put(name2, new Object());
                    file3.mkdirs();
                    File file4 = new File(file3, "lock");
                    try {
                        file4.createNewFile();
                        NativeImpl.l(file4.getAbsolutePath());
                    } catch (Throwable t) {
                        com.apm.insight.b.a.getClass();
                        StackTraceFilter.e("NPTH_CATCH", t);
                    }
                    boolean shouldIgnore2 = CrashUtil.shouldIgnore(th);
                    // Differs from the mode 0 path only in crash type LAUNCH and in passing 1 as
                    // the final ApkReader argument.
                    CrashReportBuilder crashReportBuilder2 = AppBridge.getInstance().handleCrash(CrashType.LAUNCH, new ApkReader(this, th, shouldIgnore2, startTime, str2, flag, thread, str, file3, 1));
                    long currentTimeMillis2 = System.currentTimeMillis() - startTime;
                    try {
                        crashReportBuilder2.addParam("crash_type", "normal");
                        crashReportBuilder2.addMetric("crash_cost", String.valueOf(currentTimeMillis2));
                        crashReportBuilder2.addParam("crash_cost", String.valueOf(currentTimeMillis2 / 1000));
                    } catch (Throwable t) {
                        com.apm.insight.b.a.getClass();
                        StackTraceFilter.e("NPTH_CATCH", t);
                    }
                    // Called inside the lock after the report parameters are added; its return
                    // value is not used.
                    Npth.isStopUpload();
                }
                return;
        }
    }
}
