package com.ralterix.videogallery.utils

import android.view.View
import com.ralterix.videogallery.widget.dialog.CustomDialog
import kotlin.jvm.functions.Function1

internal class PrivacyDialogDisagreeClick(
    private val dialog: CustomDialog,
    private val onDisAgree: () -> Unit,
) : Function1<View, Unit> {
    /**
     * Dismisses the dialog before calling onDisAgree.
     */
    override fun invoke(it: View) {
        dialog.dismiss()
        onDisAgree()
    }
}
