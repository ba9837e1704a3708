/*
 * Click handler that marks closeView as selected at once, then dismisses the dialog and calls
 * onAgree half a second later.
 */
package com.ralterix.videogallery.utils

import android.view.View
import com.ralterix.videogallery.databinding.DialogPrivacyBinding
import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class PrivacyDialogAgreeClick(
    private val binding: DialogPrivacyBinding,
    private val dialog: CustomDialog,
    private val onAgree: () -> Unit,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        binding.closeView.isSelected = true
        // The 500 ms delay leaves the selected state visible before the dialog goes away.
        binding.closeView.postDelayed({
            dialog.dismiss()
            onAgree()
        }, 500)
    }
}
