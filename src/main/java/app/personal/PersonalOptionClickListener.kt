/*
 * Handles taps on personal-screen options. Type 0 asks the user to confirm account cancellation
 * and runs PersonalAccountAction with TYPE_CANCEL on confirmation. Any other type starts a WeChat
 * authorization request unless the loaded user is already bound.
 */
package app.personal

import android.view.View
import app.account.WeChatLoginHelper
import com.ralterix.videogallery.ui.activity.personal.PersonalActivity
import com.ralterix.videogallery.utils.DialogHelper

class PersonalOptionClickListener(private val activity: PersonalActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                DialogHelper.showAskDialog(activity,
                    "是否确认注销账号？注销后您在当前账号下的所有记录将被清空，并且无法恢复。", PersonalAccountAction(activity, PersonalAccountAction.TYPE_CANCEL), title = "注销账号")
            }
            else -> {
                // A missing userInfo counts as unbound, so authorization still starts.
                if(activity.userInfo == null || !activity.userInfo!!.is_bind_wechat) {
                    WeChatLoginHelper().sendAuthRequest("personal")
                }
            }
        }
    }
}
