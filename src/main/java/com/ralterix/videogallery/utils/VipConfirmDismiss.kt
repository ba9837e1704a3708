/*
 * Completion callback given to onConfirm; invoking it dismisses the captured dialog.
 */
package com.ralterix.videogallery.utils

import com.ralterix.videogallery.widget.dialog.CustomDialog

/** 确认处理完成后关闭弹窗 */
internal class VipConfirmDismiss(private val dialog: CustomDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
