/*
 * Action that WxLoginClick hands to DialogHelper.checkPrivacy; it dismisses the dialog before
 * calling doWxLogin.
 */
package com.ralterix.videogallery.utils

import com.ralterix.videogallery.widget.dialog.CustomDialog

/** 隐私协议确认后：关闭弹窗并执行微信登录 */
internal class WxLoginConfirmAction(
    private val dialog: CustomDialog,
    private val doWxLogin: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        doWxLogin()
    }
}
