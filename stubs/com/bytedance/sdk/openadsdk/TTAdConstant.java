/* Stand-in for the Pangle/GroMore ad SDK (not served): a plain stand-in with the members the app calls. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
