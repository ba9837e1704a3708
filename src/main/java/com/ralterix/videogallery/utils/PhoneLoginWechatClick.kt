/*
 * Click handler that dismisses the dialog first and then runs toWxLogin, so the dialog is closed
 * before that callback starts.
 */
package com.ralterix.videogallery.utils

import android.view.View
import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class PhoneLoginWechatClick(
    private val dialog: CustomDialog,
    private val toWxLogin: () -> Unit,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
        toWxLogin()
    }
}
