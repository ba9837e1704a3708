/*
 * Builds the invalid path of a rewarded video. It runs the caller's inValid callback and then
 * always, on whichever thread fires it.
 */
package com.jallenia.startover_lib.base;

import unnamed.ActionCallback;
import unnamed.LambdaBase;
import unnamed.UnitResult;

final class StartoverAdBridgeDelegate$startRewardVideoAD$2 extends LambdaBase implements ActionCallback {
    final ActionCallback $inValid;
    final ActionCallback $always;

    public StartoverAdBridgeDelegate$startRewardVideoAD$2(ActionCallback $inValid, ActionCallback $always) {
        super(0);
        this.$inValid = $inValid;
        this.$always = $always;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return UnitResult.INSTANCE;
    }

    public final void invoke_2() {
        $inValid.invoke();
        // always runs second, so its cleanup sees the failure already handled; if inValid throws,
        // always is skipped.
        $always.invoke();
    }
}
