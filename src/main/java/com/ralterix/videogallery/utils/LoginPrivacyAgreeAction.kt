/*
 * Click handler that closes the given dialog first and then runs the caller's agree callback.
 */
package com.ralterix.videogallery.utils

import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class LoginPrivacyAgreeAction(
    private val dialog: CustomDialog,
    private val onAgree: () -> Unit
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        dialog.dismiss()
        onAgree()
    }
}
