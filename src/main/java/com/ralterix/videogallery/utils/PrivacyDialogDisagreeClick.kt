/*
 * Click handler that dismisses the dialog and then calls onDisAgree, so the callback runs after
 * dismiss is called.
 */
package com.ralterix.videogallery.utils

import android.view.View
import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class PrivacyDialogDisagreeClick(
    private val dialog: CustomDialog,
    private val onDisAgree: () -> Unit,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
        onDisAgree()
    }
}
