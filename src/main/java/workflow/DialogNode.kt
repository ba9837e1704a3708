/*
 * A workflow step that shows the privacy dialog in mode 0 or the VIP dialog in any other mode,
 * through the FlowCallback, passing it a PrivacyDialogCallback bound to this node and the flow.
 * canEnter skips the step once the matching AdLocalCache flag is set or the activity is finishing
 * or destroyed. After a dialog is shown, the flow moves on only when proceed is called from the
 * dialog callbacks.
 */
package workflow

import android.app.Activity
import app.log.LogUtil
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class DialogNode(
    val activity: Activity,
    val callback: FlowCallback,
    val mode: Int
) : Node {
    override fun enter(workFlow: WorkFlow) {
        when (mode) {
            0 ->  {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    callback.showPrivacyDialog(PrivacyDialogCallback(this, workFlow), false)
                    LogUtil.debug("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, show privacy dialog.")
                } else {
                    LogUtil.debug("CJAdSdk.WorkFlow", "PrivacyDialogNode enter, but activity is destroyed, skip.")
                    // enter checks the activity again and advances the flow itself, so a dead
                    // activity does not stall the flow.
                    proceed(workFlow)
                }
            }
            else -> {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    callback.showVipDialog(PrivacyDialogCallback(this, workFlow))
                    LogUtil.debug("CJAdSdk.WorkFlow", "VipDialogNode enter, show vip dialog.")
                } else {
                    LogUtil.debug("CJAdSdk.WorkFlow", "VipDialogNode enter, but activity is destroyed, skip.")
                    proceed(workFlow)
                }
            }
        }
    }

    override fun canEnter(): Boolean = when(mode) {
        0 -> !AdLocalCache.isPrivacyAgree && !activity.isFinishing && !activity.isDestroyed
        else -> !AdLocalCache.vipDialogShowed && !activity.isFinishing && !activity.isDestroyed
    }

    fun proceed(workFlow: WorkFlow) {
        workFlow.proceed()
    }

}
