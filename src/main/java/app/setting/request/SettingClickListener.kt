/*
 * Maps a fixed entry index to one settings action: a dialog, an activity launch, clearing the
 * cache or a web page. Some branches depend on the product checks isBtFilm, isHappyFilm,
 * isLatestFilm and isNationalFilm, and on the stored login_type. Confirm callbacks are
 * SettingDialogAction objects whose own index picks the next step. The index is fixed when the
 * listener is built, so each settings entry needs its own instance.
 */
package app.setting.request

import android.content.Intent
import android.view.View
import app.actions.ActionLambda
import app.teenage.ActivityLauncher
import com.ralterix.videogallery.teenage.TeenageActivity
import com.ralterix.videogallery.ui.activity.AboutActivity
import com.ralterix.videogallery.ui.activity.login.ChooseLoginActivity
import com.ralterix.videogallery.ui.activity.login.PhoneLoginActivity
import com.ralterix.videogallery.ui.activity.personal.PersonalActivity
import com.ralterix.videogallery.ui.activity.secure.SecureActivity
import com.ralterix.videogallery.ui.activity.setting.SettingActivity
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.MMKVUtil
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.policyUrlKoin
import com.ralterix.videogallery.utils.serviceUrlKoin
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm

/**
 * Click handler for the settings screen; [index] selects which entry was clicked.
 */
class SettingClickListener(settingActivity: SettingActivity,i:Int) : (View) -> Unit {

    val mActivity = settingActivity
    val index = i

    override fun invoke(view: View) {


        // Any index outside 0 to 10 falls to the else branch and opens the user service agreement.
        when (index) {
            0 -> {
                DialogHelper.showServiceDialog(mActivity)
            }
            1 -> {
                AboutActivity.start(mActivity)
            }
            // Confirming runs SettingDialogAction 1, which deletes the account and then runs
            // action 0: clear browsing history and finish the activity.
            2 -> {
                //注销账号
                val dialogAction = SettingDialogAction(mActivity, 1)
                DialogHelper.showAskDialog(
                    mActivity,
                    "注销前请确定以下内容：\n账号注销后，当前账号下的所有数据无法找回（浏览历史、我的收藏等）。",
                    dialogAction,
                    { ActionLambda.ACTION_25() },
                    "注销",
                    "取消",
                    "注销账号",
                    true
                )
            }
            3 -> {
                mActivity.finish()
            }
            4 -> {
                //个人信息
                if (isBtFilm() || isHappyFilm()) {
                    AboutActivity.start(mActivity)
                } else {
                    // getUserInfo()!! throws if no user info is stored. Branch 5 does the same.
                    val userInfo = UserInfoManager.getUserInfo()!!
                    // login_type 1 takes the login path: the WeChat login dialog on isLatestFilm,
                    // otherwise ChooseLoginActivity. Any other value opens PersonalActivity.
                    if (userInfo.login_type == 1) {

                        if (isLatestFilm()) {
                            // The dialog's second callback, SettingDialogAction 8, switches to the
                            // phone login dialog.
                            DialogHelper.showWxLoginDialog(
                                mActivity,
                                { ActionLambda.DIALOG_ACTION() },
                                SettingDialogAction(mActivity, 8)
                            )
                        } else {
                            val chooseLoginActivity = ChooseLoginActivity
                            chooseLoginActivity.start(mActivity)
                        }
                    } else {
                        val personalActivity = PersonalActivity
                        personalActivity.start(mActivity)
                    }
                }
            }
            5 -> {
                val userInfo = UserInfoManager.getUserInfo()!!
                // login_type 1 opens a login screen (phone login on isHappyFilm, otherwise the
                // chooser). Any other value opens the personal or secure screen.
                if (userInfo.login_type == 1) {
                    if (isHappyFilm()) {
                        val phoneLoginActivity = PhoneLoginActivity
                        phoneLoginActivity.start(mActivity)
                    } else {
                        val chooseLoginActivity = ChooseLoginActivity
                        chooseLoginActivity.start(mActivity)
                    }
                } else {
                    if (isHappyFilm()) {
                        val personalActivity = PersonalActivity
                        personalActivity.start(mActivity)
                    } else {
                        val secureActivity = SecureActivity
                        secureActivity.start(mActivity)
                    }
                }
            }
            6 -> {
                // The fields are reset first, so MMKV stores the new time and a size of 0, and the
                // next check sees nothing to clean.
                if (mActivity.cleanSize > 0) {
                    mActivity.cleanTime = System.currentTimeMillis()
                    mActivity.cleanSize = 0
                    MMKVUtil.save("CLEAN_TIME", mActivity.cleanTime)
                    MMKVUtil.save("CLEAN_SIZE", mActivity.cleanSize)
                    mActivity.showToast(if (isLatestFilm()) "清除缓存成功！" else "清除完成")
                    mActivity.dataBinding.mustCleanTv.text = ""


                } else {
                    mActivity.showToast("无需清除")
                }
            }
            7 -> {
                //退出登录
                val dialogAction = SettingDialogAction(mActivity, 4)
                val content:String
                if (isNationalFilm()) {
                    content = ""
                }else{
                    content = "您确定要退出当前账号吗？"
                }
                // The question text moves between title and content. isBtFilm gives the title
                // "退出登录" with the question as content. isNationalFilm gives the question as the
                // title with empty content. Any other case has an empty title and the question as
                // content.
                val title = if (isBtFilm()) {
                    "退出登录"
                } else if (isNationalFilm()) {
                    "您确定要退出当前账号吗？"
                } else {
                    ""
                }
                DialogHelper.showAskDialog(
                    mActivity,
                    content,
                    dialogAction,
                    title = title
                )
            }
            8 -> {
                //青少年模式
                mActivity.startActivity(Intent(mActivity, TeenageActivity::class.java))
            }
            9 -> {
                //注销账号
                DialogHelper.showAskDialog(
                    mActivity,
                    "账号注销后，当前账号下的内容、信息、数据记录等全部删除，且无法恢复，请谨慎操作!",
                    SettingDialogAction(mActivity, 6),
                    strConfirm = "确定注销",
                    strCancel = "取消"
                )
            }
            10 -> {
                ActivityLauncher.startWebView(mActivity, policyUrlKoin, "隐私政策")
            }
            else -> {
                ActivityLauncher.startWebView(mActivity, serviceUrlKoin, "用户服务协议")
            }
        }


    }
}
