/* Stand-in for the MSA OAID SDK (not served): a plain stand-in that answers that OAID is not supported. */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230516;
    /** InitSdk's answer for a device the SDK does not support. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String pem) {
        return true;
    }

    public static void setGlobalTimeout(long timeoutMs) {
    }

    /** No identifier provider here: the device is not supported and the listener is not called. */
    public static int InitSdk(Context context, boolean logOn, boolean isGetOAID, boolean isGetVAID,
                              boolean isGetAAID, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
