/* Stand-in for the Pangle/GroMore ad SDK (not served): a plain stand-in with the members the app calls. */
package com.bytedance.sdk.openadsdk.mediation.manager;

/** One manager for every ad kind: ready until destroyed, one ad network and eCPM for show and best. */
public final class MediationBaseManager {
    private static final MediationAdEcpmInfo ECPM = new MediationAdEcpmInfo("pangle", "1200.00");
    private final boolean express;
    private boolean destroyed;

    public MediationBaseManager(boolean express) {
        this.express = express;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return ECPM;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ECPM;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public boolean isExpress() {
        return express;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
