/*
 * Click handler that accepts the strict privacy dialog only when its check box is ticked.
 * Otherwise it shows a toast, worded according to isNationalFilm, and leaves the dialog open.
 */
package com.ralterix.videogallery.utils

import android.view.View
import app.common.showToast
import com.ralterix.videogallery.databinding.DialogPrivacyStrictBinding
import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class PrivacyDialogStrictAgreeClick(
    private val binding: DialogPrivacyStrictBinding,
    private val dialog: CustomDialog,
    private val onAgree: () -> Unit,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (!binding.checkBox.isChecked) {
            showToast(
                if (isNationalFilm()) {
                    "请阅读并同意《用户服务协议》及《隐私政策》"
                } else {
                    "请阅读并同意《用户协议》及《隐私政策》"
                }
            )
            // Returning here keeps the dialog open so the user can tick the box and try again.
            return
        }
        dialog.dismiss()
        onAgree()
    }
}
