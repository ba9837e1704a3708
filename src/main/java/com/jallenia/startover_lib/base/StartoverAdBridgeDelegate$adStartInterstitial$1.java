/*
 * Wraps the caller's onLoaded callback for the interstitial flow. When invoked, it posts that
 * callback to the UI thread of the delegate's bound activity and returns the shared Unit result.
 */
package com.jallenia.startover_lib.base;

import android.app.Activity;

import unnamed.ActionCallback;
import unnamed.LambdaBase;
import unnamed.NullCheckHelper;
import unnamed.UnitResult;

final class StartoverAdBridgeDelegate$adStartInterstitial$1 extends LambdaBase implements ActionCallback {
    final StartoverAdBridgeDelegate $delegate;
    final ActionCallback $onLoaded;

    /**
     * super(0) declares a callback with no arguments.
     */
    public StartoverAdBridgeDelegate$adStartInterstitial$1(StartoverAdBridgeDelegate delegate, ActionCallback $onLoaded) {
        super(0);
        this.$delegate = delegate;
        this.$onLoaded = $onLoaded;
    }

    private static final void invokeLoaded(ActionCallback $onLoaded) {
        NullCheckHelper.checkNotNullParameter($onLoaded, "$onLoaded");
        $onLoaded.invoke();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return UnitResult.INSTANCE;
    }

    public final void invoke_2() {
        // The activity is read when the callback fires, not when it is created, so it is whichever
        // activity was bound most recently.
        Activity activity = $delegate.activity;
        if (activity == null) {
            NullCheckHelper.throwUninitializedProperty("activity");
            throw null;
        }
        ActionCallback onLoaded = $onLoaded;
        // Posting to the UI thread lets SQAdBridge fire this from any thread while onLoaded can
        // still touch views.
        activity.runOnUiThread(() -> invokeLoaded(onLoaded));
    }
}
