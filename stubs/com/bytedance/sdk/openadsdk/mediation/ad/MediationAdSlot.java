/* Stand-in for the Pangle/GroMore ad SDK (not served): a plain stand-in with the members the app calls. */
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    public static final class Builder {
        public Builder setSplashShakeButton(boolean shake) {
            return this;
        }

        public Builder setSplashPreLoad(boolean preLoad) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
