/*
 * Hands onCancel a callback that dismisses the dialog, so the dialog closes only when the cancel
 * handler invokes it.
 */
package com.ralterix.videogallery.utils

import android.view.View
import com.ralterix.videogallery.widget.dialog.CustomDialog

/** 取消按钮点击：调用 onCancel，完成后回调关闭弹窗 */
internal class VipCancelClick(
    private val onCancel: (() -> Unit) -> Unit,
    private val dialog: CustomDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        onCancel(VipCancelDismiss(dialog))
    }
}
