package workflow

import app.ads.ActionHandler

/** The screen that runs the start-up dialog flow (SystemInfo.showStartupDialogs) and shows its dialogs. */
interface FlowCallback {
    fun showPrivacyDialog(chain: ActionHandler, addBarrage: Boolean)
    fun showVipDialog(chain: PrivacyDialogCallback)
    fun checkTeenageMode()
}
