package workflow

import ad.splash.ShakeOrTimeoutAction
import app.ads.ActionHandler
import app.ads.AdLoader2
import app.actions.ResponseCallback
import app.log.LogUtil
import app.teen.gallery.DialogAction
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import adcallback.AdFailCallback
import placement.AdPlacement
import kotlin.system.exitProcess

class PrivacyDialogCallback(
    val node: DialogNode,
    val workFlow: WorkFlow
) :  ActionHandler {
    override fun onAccept(afterCall: () -> Any?) {
        // Set before proceeding so the privacy-mode DialogNode.canEnter returns false from now on.
        AdLocalCache.privacyAgree = true
        LogUtil.debug("CJAdSdk.WorkFlow", "PrivacyDialog onAccept.")
        // afterCall runs before the workflow advances.
        afterCall()
        node.proceed(workFlow)
    }

    fun showVipDialog(proceedOnError: Boolean, afterCall: ResponseCallback) {
        // Mode 1 sets vipDialogShowed when the listener gets code 200.
        val listener = DialogResultListener(afterCall, node, workFlow, proceedOnError, 1)
        // CallbackAdapter mode 0 converts the argument to Int before passing it to the listener.
        @Suppress("UNCHECKED_CAST")
        AdLoader2.showReward(
            node.activity,
            ShakeOrTimeoutAction(2, listener),
            AdPlacement.REWARD,
            CallbackAdapter(0, listener as TypeErasedCallback)
        )
    }

    override fun killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        // Reached only if killProcess returns.
        exitProcess(0)
    }

    fun showPrivacyDialog(proceedOnError: Boolean, onReward: ResponseCallback) {
        AdLoader2.showReward(
            node.activity,
            AdFailCallback(4, onReward, node, workFlow),
            AdPlacement.REWARD,
            DialogResultListener(onReward, node, workFlow, proceedOnError, 0)
        )
    }

}
