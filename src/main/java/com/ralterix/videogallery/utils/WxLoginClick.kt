package com.ralterix.videogallery.utils

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import com.ralterix.videogallery.widget.dialog.CustomDialog

/** 微信登录点击：校验隐私协议后执行登录 */
internal class WxLoginClick(
    private val activity: Activity,
    private val mustCheckBox: CheckBox?,
    private val dialog: CustomDialog,
    private val doWxLogin: () -> Unit
) : (View) -> Unit {
    /**
     * Login runs only through checkPrivacy, which gets the action wrapped with dismissal. The
     * checkbox may be null.
     */
    override fun invoke(it: View) {
        doWxLogin.let { action ->
            DialogHelper.checkPrivacy(
                activity, mustCheckBox,
                WxLoginConfirmAction(dialog, action)
            )
        }
    }
}
