/*
 * Dispatches clicks on the secure screen by index: 0 closes it, 1 starts WeChat authorization only
 * when not already bound, 2 opens phone binding only when no mobile is set, and any other index
 * asks to confirm unregistering.
 */
package app.secure

import android.view.View
import app.account.WeChatLoginHelper
import com.ralterix.videogallery.ui.activity.login.BindPhoneActivity
import com.ralterix.videogallery.ui.activity.secure.SecureActivity
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.isBtFilm

internal class SecureClickListener(
    val activity: SecureActivity,
    val index: Int
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (index) {
            0 -> activity.finish()
            1 -> {
                // A null userInfo counts as unbound, since only an exact true skips the request.
                if (activity.userInfo?.is_bind_wechat != true) {
                   WeChatLoginHelper().sendAuthRequest("secure")
                }
            }
            2 -> {
                if ((activity.userInfo?.mobile ?: "").isEmpty()) {
                    BindPhoneActivity.start(activity)
                }
            }
            else -> {
                // Text, title and warn style depend on isBtFilm, but the button roles stay fixed:
                // confirm always runs action 1 and cancel action 3, and SecureAction checks each
                // against its own film mode again.
                DialogHelper.showAskDialog(
                    activity = activity,
                    content = if (isBtFilm()) {
                        "是否确认注销账号？注销后您在当前账号下的所有记录将被清空，并且无法恢复。"
                    } else {
                        "您确定要注销当前账号吗？"
                    },
                    onConfirm = SecureAction(this.activity, 1),
                    onCancel = SecureAction(this.activity, 3),
                    strConfirm = if (isBtFilm()) {
                        "确认"
                    } else {
                        "考虑一下"
                    },
                    strCancel = if (isBtFilm()) {
                        "取消"
                    } else {
                        "确定"
                    },
                    title = if (isBtFilm()) {
                        "注销账号"
                    } else {
                        ""
                    },
                    isWarnMode = isBtFilm()
                )
            }
        }
    }
}
