/*
 * Wraps the caller's onClose callback for the interstitial flow. When fired, it runs the callback
 * on the UI thread of the delegate's current activity and throws if no activity was ever bound.
 */
package com.jallenia.startover_lib.base;

import android.app.Activity;

import unnamed.ActionCallback;
import unnamed.LambdaBase;
import unnamed.NullCheckHelper;
import unnamed.UnitResult;

final class StartoverAdBridgeDelegate$adStartInterstitial$3 extends LambdaBase implements ActionCallback {
    final StartoverAdBridgeDelegate $delegate;
    final ActionCallback $onClose;

    public StartoverAdBridgeDelegate$adStartInterstitial$3(StartoverAdBridgeDelegate delegate, ActionCallback $onClose) {
        super(0);
        this.$delegate = delegate;
        this.$onClose = $onClose;
    }

    private static final void invokeClose(ActionCallback $onClose) {
        NullCheckHelper.checkNotNullParameter($onClose, "$onClose");
        $onClose.invoke();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return UnitResult.INSTANCE;
    }

    public final void invoke_2() {
        // The activity is read when the close is reported, not when the ad was requested.
        Activity activity = $delegate.activity;
        if (activity == null) {
            NullCheckHelper.throwUninitializedProperty("activity");
            throw null;
        }
        ActionCallback onClose = $onClose;
        // The UI-thread post keeps onClose free to update views whatever thread reports the close.
        activity.runOnUiThread(() -> invokeClose(onClose));
    }
}
