/*
 * Obtains the device OAID through MdidSdkHelper and passes it to an AppOaidListener, which must
 * also implement OaidCallback. The constructor loads the native library unless the CPU ABI is x86,
 * and records the outcome in isArchSupport. getDeviceIds sets up the certificate once per
 * instance, then starts the SDK with this object as listener. Depending on the code InitSdk
 * returns, it waits for the SDK to call onSupport, calls onSupport itself with a new supplier, or
 * reports an empty string directly. onSupport reads the OAID only when the library loaded, then
 * stamps endTimeMillis, which getTimeConsume subtracts from startTimeMillis.
 */
package com.ralterix.android.ad.core;

import android.content.Context;
import android.util.Log;

import app.ads.AppOaidListener;
import app.ads.OaidCallback;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class OaidHelper implements IIdentifierListener {

    public static final String TAG = "OaidHelperTag";
    /**
     * Set by a successful InitCert; while it is false, each getDeviceIds call tries the
     * certificate setup again.
     */
    private boolean isCertInit = false;
    /**
     * True only after System.loadLibrary succeeded on a non-x86 ABI; it gates the SDK version
     * check and the OAID read in onSupport.
     */
    private boolean isArchSupport = false;
    public boolean isSDKLogOn = true;
    public final static int HELPER_VERSION_CODE = 20230516;
    /**
     * Both timestamps are static System.nanoTime readings shared by every instance. The start is
     * written in getDeviceIds before cert init, the end in onSupport after the callback.
     */
    public static long startTimeMillis;
    public static long endTimeMillis;
    private final AppOaidListener appOaidCallBack;

    public OaidHelper(AppOaidListener callbackListener) {
        // Loading comes first because the SDK_VERSION_CODE check below runs only when the native
        // library loaded.
        loadLibrary("msaoaidsec");
        if (isArchSupport) {
            int version_code = MdidSdkHelper.SDK_VERSION_CODE;
            Log.w(TAG, "" + version_code);
            if (version_code != HELPER_VERSION_CODE) {
                Log.w(TAG, "SDK version not match.");
            }
        }
        appOaidCallBack = callbackListener;
    }

    /**
     * Reads a text asset line by line and ends every line with '\n', so a file without a final
     * newline gains one. A missing or unreadable asset gives an empty string instead of an
     * exception, and the stream is closed in every case.
     */
    public static String loadPemFromAssetFile(Context ctx, String assetsCerName) {
        InputStream in = null;
        try {
            in = ctx.getAssets().open(assetsCerName);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String readLine = null;
            StringBuilder sb = new StringBuilder();
            while ((readLine = br.readLine()) != null) {
                sb.append(readLine).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return "";
    }

    // 开启OAID服务
    public void getDeviceIds(Context cxt, String pemAssets) {

        // Because of this guard, startTimeMillis is set only on calls that attempt certificate
        // setup.
        if (!isCertInit) {
            try {
                startTimeMillis = System.nanoTime();
                // Catching Error rather than Exception keeps linkage errors from the native SDK
                // from propagating; isCertInit then stays false.
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, pemAssets));
            } catch (Error e1) {
                e1.printStackTrace();
            }
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }

        // Stays 0 if InitSdk throws; 0 falls to the unknown-code branch, which reports an empty
        // string.
        int result = 0;
        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e1) {
            e1.printStackTrace();
        }
        try {
            result = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, true,  false, false, this);
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            // endTimeMillis is written only by onSupport, so this logs whatever value that method
            // last stored.
            Log.d(TAG, "Time Consume:" + (endTimeMillis - startTimeMillis));
        }

        // On the failure branches this new supplier goes through onSupport, so the listener still
        // gets one callback.
        IdSupplier _supplier = new IdSupplierImpl();
        if (result == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(_supplier);
        } else if (result == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(_supplier);
        } else if (result == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(_supplier);
        } else if (result == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(_supplier);
        } else if (result == 1008614) {
            // Nothing is reported here; the result is left to the SDK calling onSupport on this
            // listener.
            Log.i(TAG, "result delay (async)");
        } else if (result == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(_supplier);
        } else if (result == 1008610) {
            Log.i(TAG, "result ok (sync)");
            // 同步方式成功则不会回调onSupport接口
        } else {
            // Unrecognised codes bypass onSupport and report an empty string. The cast needs a
            // listener that implements OaidCallback, or a ClassCastException is thrown.
            Log.w(TAG, "getDeviceIds: unknown code: " + result);
            ((OaidCallback) appOaidCallBack).handleOaid("");
        }

    }

    /**
     * Both static fields start at 0, so this is 0 before any call; afterwards it uses the latest
     * start and end stored by any instance.
     */
    public long getTimeConsume() {
        return endTimeMillis - startTimeMillis;
    }

    public boolean isArchSupport() {
        return isArchSupport;
    }

    /**
     * Reads ro.product.cpu.abi by reflection on android.os.SystemProperties; an ABI containing x86
     * skips loading. Any Throwable from reflection or loading leaves isArchSupport unchanged. The
     * label says x86 whenever the library did not load, including on failure, and the constructor
     * ignores it.
     */
    public String loadLibrary(String libName) {
        String arch = "Arch: ";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class, String.class);
            String abi = (String) get.invoke(cls, "ro.product.cpu.abi", "");
            if (abi.contains("x86")) {
                isArchSupport = false;
            } else {
                System.loadLibrary(libName);
                isArchSupport = true;
            }
        } catch (Throwable e) {
            //ignore
        }
        if (!isArchSupport) {
            arch += "x86\n";
        } else {
            arch += "Not x86";
        }
        return arch;
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        // A null supplier or listener returns early, with no callback and no endTimeMillis stamp.
        if (supplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        if (appOaidCallBack == null) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }
        String oaid = null;
        // When the native library did not load, the listener receives null instead of a supplier
        // value.
        if (isArchSupport()) {
            oaid = supplier.getOAID();
        }
        ((OaidCallback) appOaidCallBack).handleOaid(oaid);
        // Stamped after the callback returns, so the measured time includes the listener's own
        // handling.
        endTimeMillis = System.nanoTime();
    }
}
