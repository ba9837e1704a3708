/*
 * Callback passed to onCancel that dismisses the captured dialog whenever the handler invokes it.
 */
package com.ralterix.videogallery.utils

import com.ralterix.videogallery.widget.dialog.CustomDialog

/** 取消处理完成后关闭弹窗 */
internal class VipCancelDismiss(private val dialog: CustomDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
