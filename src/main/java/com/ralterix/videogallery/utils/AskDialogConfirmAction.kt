/*
 * Click handler that closes the given dialog first and then runs the caller's confirm callback.
 */
package com.ralterix.videogallery.utils

import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class AskDialogConfirmAction(
    private val dialog: CustomDialog,
    private val onConfirm: () -> Unit
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        dialog.dismiss()
        onConfirm()
    }
}
