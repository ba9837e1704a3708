/*
 * Click handler that only dismisses the given dialog and ignores the clicked view.
 */
package com.ralterix.videogallery.utils

import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class LoginPrivacyDismissAction(
    private val dialog: CustomDialog
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        dialog.dismiss()
    }
}
