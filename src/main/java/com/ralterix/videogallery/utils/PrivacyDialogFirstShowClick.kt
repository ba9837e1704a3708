/*
 * Click handler that dismisses the dialog and then branches on isFirstShow. When it is false, it
 * calls onDisAgree directly. On a first showing, it opens a confirm dialog: agreeing there calls
 * onAgree, and declining reopens the privacy dialog with isFirstShow false.
 */
package com.ralterix.videogallery.utils

import android.app.Activity
import android.view.View
import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class PrivacyDialogFirstShowClick(
    private val dialog: CustomDialog,
    private val isFirstShow: Boolean,
    private val activity: Activity,
    private val onDisAgree: () -> Unit,
    private val onAgree: () -> Unit,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
        // When this is not the first showing, the decline takes effect at once, with no confirm
        // step.
        if (!isFirstShow) {
            onDisAgree()
            return
        }
        DialogHelper.showPrivacyConfirmDialog(
            activity = activity,
            onAgree = {
                onAgree()
            },
            onDisAgree = {
                DialogHelper.showPrivacyDialog(
                    activity = activity,
                    isFirstShow = false,
                    onAgree = {
                        onAgree()
                    },
                    onDisAgree = {
                        onDisAgree()
                    }
                )
            }
        )
    }
}
