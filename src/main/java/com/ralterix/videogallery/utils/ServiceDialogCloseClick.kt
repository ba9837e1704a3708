/*
 * Click handler that only dismisses the dialog and runs no callback afterwards.
 */
package com.ralterix.videogallery.utils

import android.view.View
import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class ServiceDialogCloseClick(
    private val dialog: CustomDialog,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
