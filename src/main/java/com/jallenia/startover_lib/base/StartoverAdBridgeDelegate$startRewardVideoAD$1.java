/*
 * Wraps the rewarded video's onShow callback and runs it directly on the calling thread; unlike
 * the interstitial wrappers, it does not switch to the UI thread.
 */
package com.jallenia.startover_lib.base;

import unnamed.ActionCallback;
import unnamed.LambdaBase;
import unnamed.UnitResult;

final class StartoverAdBridgeDelegate$startRewardVideoAD$1 extends LambdaBase implements ActionCallback {
    final ActionCallback $onShow;

    public StartoverAdBridgeDelegate$startRewardVideoAD$1(ActionCallback $onShow) {
        super(0);
        this.$onShow = $onShow;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return UnitResult.INSTANCE;
    }

    public final void invoke_2() {
        $onShow.invoke();
    }
}
