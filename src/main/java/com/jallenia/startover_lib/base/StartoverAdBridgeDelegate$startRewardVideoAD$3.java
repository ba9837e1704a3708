/*
 * Builds the reward path of a rewarded video. It runs onReward and then always, on the thread that
 * fires it, with no UI-thread switch.
 */
package com.jallenia.startover_lib.base;

import unnamed.ActionCallback;
import unnamed.LambdaBase;
import unnamed.UnitResult;

final class StartoverAdBridgeDelegate$startRewardVideoAD$3 extends LambdaBase implements ActionCallback {
    final ActionCallback $onReward;
    final ActionCallback $always;

    public StartoverAdBridgeDelegate$startRewardVideoAD$3(ActionCallback $onReward, ActionCallback $always) {
        super(0);
        this.$onReward = $onReward;
        this.$always = $always;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return UnitResult.INSTANCE;
    }

    public final void invoke_2() {
        $onReward.invoke();
        // always follows onReward, matching the order used when ads are not initialized; if
        // onReward throws, always is skipped.
        $always.invoke();
    }
}
