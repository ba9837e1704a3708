/*
 * Handles dialog actions for a DialogNode. Accepting privacy stores the agreement, runs afterCall,
 * then advances the flow, and killApp ends the process. Both show methods load a reward ad and
 * send its result through a DialogResultListener, mode 1 for VIP and mode 0 for privacy. A 200
 * advances the flow, and any other code does so only when proceedOnError is true.
 */
package workflow

import ad.splash.ShakeOrTimeoutAction
import app.ads.ActionHandler
import app.ads.AdLoader2
import app.actions.ResponseCallback
import app.log.LogUtil
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlin.system.exitProcess

class PrivacyDialogCallback(
    val node: DialogNode,
    val workFlow: WorkFlow
) :  ActionHandler {
    override fun onAccept(afterCall: () -> Any?) {
        // Once this flag is set, canEnter on a mode 0 DialogNode returns false, so later flows
        // skip the privacy dialog.
        AdLocalCache.isPrivacyAgree = true
        LogUtil.debug("CJAdSdk.WorkFlow", "PrivacyDialog onAccept.")
        afterCall()
        node.proceed(workFlow)
    }

    fun showVipDialog(proceedOnError: Boolean, afterCall: ResponseCallback) {
        val listener = DialogResultListener(afterCall, node, workFlow, proceedOnError, 1)
        // A reward gives the listener 200; an invalid ad gives it the ad's code.
        AdLoader2.loadRewardAd(
            node.activity,
            ShakeOrTimeoutAction(2) { listener(it as Int) },
            {},
            listener
        )
    }

    override fun killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        exitProcess(0)
    }

    fun showPrivacyDialog(proceedOnError: Boolean, onReward: ResponseCallback) {
        val listener = DialogResultListener(onReward, node, workFlow, proceedOnError, 0)
        AdLoader2.loadRewardAd(
            node.activity,
            { listener(200) },
            {},
            listener
        )
    }

}
