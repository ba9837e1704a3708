/*
 * A dialog callback whose index, fixed when it is built, picks a settings follow-up. Several
 * branches build new SettingDialogAction objects with other indices, which forms chains. 1 leads
 * to 0 and 6 leads to 5: each deletes the account, then clears browsing history and finishes. 4
 * sends the logout request, with 2 (finish) for success and 3 (toast) for failure. 7 and 8 point
 * at each other, so the user can switch between the WeChat and phone login dialogs.
 */
package app.setting.request

import app.actions.ActionLambda
import app.actions.ViewActionHandler
import app.teenage.MovieActionLambda
import com.ralterix.videogallery.ui.activity.setting.SettingActivity
import com.ralterix.videogallery.ui.activity.setting.SettingViewModel
import com.ralterix.videogallery.utils.DaoHelper
import com.ralterix.videogallery.utils.DialogHelper

/**
 * Dialog callbacks of the settings screen; [index] selects the action.
 */
class SettingDialogAction(settingActivity: SettingActivity, i: Int) : () -> Unit {
    val mActivity = settingActivity
    val index = i
    override fun invoke() {
        when (index) {
            0 -> {
                DaoHelper.deleteAllBrowsingHistory()
                mActivity.finish()
            }
            1 -> {
                // deleteAccount receives action 0 as its follow-up. Branches 0 and 5 do the same
                // thing, so 1 and 6 differ only in which of them they pass on.
                SettingViewModel.deleteAccount(mActivity.viewModel, SettingDialogAction(mActivity, 0))
            }
            2 -> {
                mActivity.finish()
            }
            3 -> {
                mActivity.showToast("退出失败")
            }
            4 -> {
                val model = mActivity.viewModel
                // SettingDialogAction 2 is passed in the success slot and SettingDialogAction 3 in
                // the failure slot.
                model.launchRequest(
                    SettingActionLambda(model, SettingDialogAction(mActivity, 2), SettingDialogAction(mActivity, 3), 0),
                    false
                )
            }
            5 -> {
                DaoHelper.deleteAllBrowsingHistory()
                mActivity.finish()
            }
            6 -> {
                SettingViewModel.deleteAccount(mActivity.viewModel, SettingDialogAction(mActivity, 5))
            }
            7 -> {
                DialogHelper.showWxLoginDialog(
                    mActivity,
                    { ActionLambda.DIALOG_ACTION() },
                    SettingDialogAction(mActivity, 8)
                )
            }
            else -> {
                // Index 8 and any other index not listed above show the phone login dialog. Its
                // switch action is 7, which shows the WeChat dialog again.
                DialogHelper.showPhoneLoginDialog(mActivity, { phone, sent -> MovieActionLambda(mActivity, 2)(phone, sent) },
                    ViewActionHandler(mActivity, 1), SettingDialogAction(mActivity, 7))
            }
        }
    }
}
