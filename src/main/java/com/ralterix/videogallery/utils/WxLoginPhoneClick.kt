/*
 * Dismisses the dialog before invoking toPhoneLogin, so the phone login flow starts after the
 * dialog has been told to close.
 */
package com.ralterix.videogallery.utils

import android.view.View
import com.ralterix.videogallery.widget.dialog.CustomDialog

/** 手机登录点击：关闭弹窗并跳转手机登录 */
internal class WxLoginPhoneClick(
    private val dialog: CustomDialog,
    private val toPhoneLogin: () -> Unit
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        toPhoneLogin.invoke()
    }
}
