/*
 * No-argument callback that dismisses the given dialog, for places that expect a completion
 * function.
 */
package com.ralterix.videogallery.utils

import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class PhoneLoginDismissCallback(
    private val dialog: CustomDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
