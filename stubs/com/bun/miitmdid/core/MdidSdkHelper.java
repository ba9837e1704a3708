/* Stand-in for the MSA OAID SDK (not served): a plain stand-in that answers as a supporting device does, with an OAID derived from the device's Android ID. */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230516;
    /** InitSdk's answer when the identifiers come later, through the listener. */
    public static final int INIT_INFO_RESULT_DELAY = 1008614;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String pem) {
        return true;
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    /** Answers "delayed", then hands the listener, on a worker thread, a supplier of this device's OAID. */
    public static int InitSdk(Context context, boolean logOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String oaid = UUID.nameUUIDFromBytes(("oaid:" + androidId).getBytes(StandardCharsets.UTF_8)).toString();
        new Thread(() -> listener.onSupport(new IdSupplierImpl(oaid)), "msa-oaid").start();
        return INIT_INFO_RESULT_DELAY;
    }
}
