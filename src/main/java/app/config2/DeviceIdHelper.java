/*
 * Chooses a provider that can load the device's open anonymous identifier (the IOaidObserver.Oaid
 * type) by testing the result of d.m(), then build manufacturer, brand, SDK level and fingerprint,
 * and records once, in the constructor, whether that provider reports support. startQuery then
 * hands this instance to a TaskRunnable on a dedicated background thread, at most once per
 * instance. The static fields are shared by every instance. notifyObservers, putIfNotNull and
 * putJsonSafely are null-tolerant helpers for delivering a loaded Oaid and for filling maps and
 * JSON.
 */
package app.config2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bumptech.glide.d;
import com.bytedance.applog.IOaidObserver;

import oaid.OaidProvider;
import logging.LogEntry;
import logging.Logger2;
import text.StringUtils;
import oaidcompat.NullOaidProvider;
import app.report.TaskRunnable;
import vendor.BusinessIdLoader;
import vendor.OaidFallbackProvider;
import vendor.OaidProviderImpl;
import vendor.ReflectOaidProvider;
import vendor.VendorOaidProvider;
import app.task.AdSlotTask;
import crash.guard.CrashGuard;
import app.support.OaidCache;
import app.identity2.ServiceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public final class DeviceIdHelper {
    /**
     * startQuery builds its worker thread name from this prefix, the simple class name followed by
     * '#'.
     */
    public static final String TAG_PREFIX = (DeviceIdHelper.class.getSimpleName() + '#');
    /**
     * Raw list shared across all instances, so its elements are unchecked.
     */
    public static final ArrayList pendingObservers = new ArrayList<>();
    public static HashMap extras = null;
    public static OaidInfo2 instance = null;
    public static String cachedId = null;

    public final OaidProvider provider;
    /**
     * Fixed at construction; false whenever no provider was chosen.
     */
    public final boolean supported;

    public Long lastTimestamp;
    public final OaidCache scheduler;
    public final Context appContext;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Guards startQuery so that only its first call on an instance spawns a thread; the flag is
     * never reset.
     */
    public final AtomicBoolean queryStarted = new AtomicBoolean(false);

    public DeviceIdHelper(Context context) {
        // The application context is kept, but the provider checks below use the context that was
        // passed in.
        appContext = context.getApplicationContext();

        // Pick the vendor-specific OAID provider for this device, or none
        OaidProvider oaidProvider;
        // When d.m() is true, a ServiceHelper wrapping a new OaidProviderImpl is chosen and no
        // build checks run.
        if (d.m()) {
            oaidProvider = new ServiceHelper(new OaidProviderImpl());
        } else {
            String manufacturer = Build.MANUFACTURER;
            boolean isXiaomi = manufacturer.equalsIgnoreCase("XIAOMI")
                    || Build.BRAND.equalsIgnoreCase("XIAOMI")
                    || Build.BRAND.equalsIgnoreCase("REDMI");
            // A brand match alone is not enough: all three static reflection handles on
            // OaidProviderImpl must be non-null, or control falls through to the fallback check.
            if (isXiaomi && OaidProviderImpl.providerClass != null && OaidProviderImpl.providerInstance != null
                    && OaidProviderImpl.oaidMethod != null) {
                oaidProvider = new OaidProviderImpl();
            } else if (((Boolean) OaidFallbackProvider.availableCheck.resolve()).booleanValue()) {
                oaidProvider = new OaidFallbackProvider();
            } else {
                // A null manufacturer becomes "", so no substring test matches; otherwise the
                // trimmed, upper-cased name is searched.
                String m = manufacturer == null ? "" : manufacturer.trim();
                if (m.toUpperCase().contains("HUAWEI") || d.t()) {
                    oaidProvider = new NullOaidProvider();
                } else if ("OnePlus".equalsIgnoreCase(manufacturer)) {
                    // Unlike the d.m() branch, this ServiceHelper receives a null inner provider.
                    oaidProvider = new ServiceHelper((OaidProviderImpl) null);
                } else {
                    String brand = Build.BRAND;
                    // Locale.ENGLISH keeps lower-casing independent of the device locale, for
                    // example the Turkish dotless i.
                    if (brand != null && brand.toLowerCase(Locale.ENGLISH).contains("meizu")) {
                        oaidProvider = new CrashGuard(28);
                    } else if (Build.VERSION.SDK_INT > 28) {
                        if ("samsung".equalsIgnoreCase(brand) || "samsung".equalsIgnoreCase(manufacturer)) {
                            oaidProvider = new VendorOaidProvider(3);
                        } else {
                            String m2 = manufacturer == null ? "" : manufacturer.trim();
                            if (m2.toUpperCase().contains("NUBIA")) {
                                oaidProvider = new BusinessIdLoader(3);
                            } else {
                                String fp = Build.FINGERPRINT;
                                boolean isVibeUi;
                                // The fingerprint is searched for "VIBEUI_V2" first; only when it
                                // is empty is the string that d.b returns for
                                // ro.build.version.incremental searched instead.
                                if (!TextUtils.isEmpty(fp)) {
                                    isVibeUi = fp.contains("VIBEUI_V2");
                                } else {
                                    String ver = d.b("ro.build.version.incremental");
                                    isVibeUi = !TextUtils.isEmpty(ver)
                                            && ver.contains("VIBEUI_V2");
                                }
                                if (isVibeUi) {
                                    oaidProvider = new VendorOaidProvider(2);
                                } else {
                                    String m3 = manufacturer == null ? "" : manufacturer.trim();
                                    if (m3.toUpperCase().contains("ASUS")) {
                                        oaidProvider = new VendorOaidProvider(0);
                                    } else {
                                        // ReflectOaidProvider is the last candidate; it is kept
                                        // only if it reports support for this context, otherwise
                                        // VendorOaidProvider(1) replaces it.
                                        ReflectOaidProvider candidate = new ReflectOaidProvider(context);
                                        oaidProvider = candidate;
                                        if (!candidate.isSupported(context)) {
                                            oaidProvider = new VendorOaidProvider(1);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (d.v()
                            || !((Boolean) NullOaidProvider.availableCheck.resolve(context)).booleanValue()) {
                        oaidProvider = null;
                    } else {
                        oaidProvider = new NullOaidProvider();
                    }
                }
            }
        }

        provider = oaidProvider;
        if (provider != null) {
            // Support is tested with the constructor argument, not appContext.
            supported = provider.isSupported(context);
        } else {
            supported = false;
        }

        // Created even when no provider was chosen.
        scheduler = new OaidCache(context, 2);
    }

    /**
     * Each element is cast to IOaidObserver, so a non-observer element throws and the remaining
     * observers are skipped; a null array delivers nothing.
     */
    public static void notifyObservers(IOaidObserver.Oaid oaid, Object[] array) {
        if (array != null) {
            for (Object observer : array) {
                ((IOaidObserver) observer).onOaidLoaded(oaid);
            }
        }
    }

    /**
     * A null value leaves any existing entry for the key untouched.
     */
    public static void putIfNotNull(HashMap map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * Empty or null keys and null values are ignored; any Throwable from put is logged through
     * Logger2 and swallowed, so callers never see the failure.
     */
    public static void putJsonSafely(JSONObject json, String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            try {
                json.put(key, value);
            } catch (Throwable t) {
                LogEntry logEntry = Logger2.getInstance();
                Object[] emptyArray = new Object[0];
                ((Logger2) logEntry).error(1, t, "JSON put failed", emptyArray);
            }
        }
    }

    public final void startQuery() {
        // Only the call that flips the flag from false to true starts a thread; later calls return
        // at once, even after the worker has finished.
        if (this.queryStarted.compareAndSet(false, true)) {
            TaskRunnable task = new TaskRunnable(this, 25);
            String threadName = StringUtils.concat(new StringBuilder(), TAG_PREFIX, "-query");

            // The fallback name is used if the concatenation yields an empty string.
            if (TextUtils.isEmpty(threadName)) {
                threadName = "TrackerDr";
            }

            AdSlotTask worker = new AdSlotTask(task, threadName);
            // A fresh thread is started rather than using a pool.
            new Thread(worker, threadName).start();
        }
    }
}
