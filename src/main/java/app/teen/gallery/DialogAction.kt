/*
 * Defines a closed set of singleton dialog actions that callers invoke as plain functions. Most
 * entries do nothing and yield Unit. A few show a toast, send a login auth request or switch
 * teenage mode on. Two entries override invoke to return a login helper or null.
 */
package app.teen.gallery

import app.account.WeChatLoginHelper
import app.common.AppUtils
import app.teenage.TeenageModeHelper

// Runs its action and yields Unit, unless an entry supplies its own result.
sealed class DialogAction(private val action: () -> Unit = {}) : () -> Any? {
    override fun invoke(): Any? {
        action()
        return Unit
    }

    object firstAction : DialogAction()
    object serverBusyToast : DialogAction({ AppUtils.showToast("服务器繁忙，请稍后再试") })
    object actionTwo : DialogAction()
    object actionThree : DialogAction()
    object actionFour : DialogAction({
        val manager = TeenageModeHelper.manager
        // Writes only when the mode is off, so repeated calls change nothing further.
        if (!manager.isEnabled) {
            manager.isEnabled = true
        }
    })
    object actionFive : DialogAction()
    object actionSix : DialogAction()
    object actionSeven : DialogAction()
    object actionEight : DialogAction()
    object empty2 : DialogAction()
    object empty3 : DialogAction()
    // Creates a new login helper on each invoke and passes "dialog" to its auth request.
    object showDialog : DialogAction({ WeChatLoginHelper().sendAuthRequest("dialog") })
    object actionTwelve : DialogAction()
    // Same body as actionFour.
    object enableTeenageMode : DialogAction({
        val manager = TeenageModeHelper.manager
        if (!manager.isEnabled) {
            manager.isEnabled = true
        }
    })
    object actionFourteen : DialogAction()

    // Supplies a fresh login helper instead of running an action.
    object actionFifteen : DialogAction() {
        override fun invoke(): Any? = WeChatLoginHelper()
    }

    object actionSixteen : DialogAction() {
        /**
         * This is the only entry that yields null.
         */
        override fun invoke(): Any? = null
    }
}
