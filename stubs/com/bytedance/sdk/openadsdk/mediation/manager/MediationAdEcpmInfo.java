/* Stand-in for the Pangle/GroMore ad SDK (not served): a plain stand-in with the members the app calls. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    private final String sdkName;
    private final String ecpm;

    public MediationAdEcpmInfo(String sdkName, String ecpm) {
        this.sdkName = sdkName;
        this.ecpm = ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getEcpm() {
        return ecpm;
    }
}
