/*
 * Click handler that dismisses the dialog and then calls onAgree, so the callback runs after the
 * dialog is closed.
 */
package com.ralterix.videogallery.utils

import android.view.View
import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class PrivacyConfirmAgreeClick(
    private val dialog: CustomDialog,
    private val onAgree: () -> Unit,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
        onAgree()
    }
}
