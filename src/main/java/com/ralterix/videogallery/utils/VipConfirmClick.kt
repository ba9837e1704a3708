/*
 * Passes onConfirm a VipConfirmDismiss for the dialog. The dialog stays open until onConfirm
 * invokes that callback, which may happen later or never.
 */
package com.ralterix.videogallery.utils

import android.view.View
import com.ralterix.videogallery.widget.dialog.CustomDialog

/** 确认点击：调用 onConfirm，完成后回调关闭弹窗 */
internal class VipConfirmClick(
    private val onConfirm: (() -> Unit) -> Unit,
    private val dialog: CustomDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        onConfirm(VipConfirmDismiss(dialog))
    }
}
