/*
 * Wraps the caller's onShow callback for the interstitial flow. When fired, it posts the callback
 * to the UI thread of the delegate's current activity and throws if no activity was ever bound.
 */
package com.jallenia.startover_lib.base;

import android.app.Activity;

import unnamed.ActionCallback;
import unnamed.LambdaBase;
import unnamed.NullCheckHelper;
import unnamed.UnitResult;

final class StartoverAdBridgeDelegate$adStartInterstitial$2 extends LambdaBase implements ActionCallback {
    final StartoverAdBridgeDelegate $delegate;
    final ActionCallback $onShow;

    public StartoverAdBridgeDelegate$adStartInterstitial$2(StartoverAdBridgeDelegate delegate, ActionCallback $onShow) {
        super(0);
        this.$delegate = delegate;
        this.$onShow = $onShow;
    }

    private static final void invokeShow(ActionCallback $onShow) {
        NullCheckHelper.checkNotNullParameter($onShow, "$onShow");
        $onShow.invoke();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return UnitResult.INSTANCE;
    }

    public final void invoke_2() {
        // The activity is read at invocation time, so rebinding the delegate between the request
        // and the show changes which activity runs onShow.
        Activity activity = $delegate.activity;
        if (activity == null) {
            NullCheckHelper.throwUninitializedProperty("activity");
            throw null;
        }
        ActionCallback onShow = $onShow;
        // With runOnUiThread, onShow runs at once if this is already the UI thread, or is queued
        // otherwise.
        activity.runOnUiThread(() -> invokeShow(onShow));
    }
}
