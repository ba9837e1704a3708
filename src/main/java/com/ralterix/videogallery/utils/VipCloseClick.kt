/*
 * Dismisses the dialog before calling onClose, so onClose runs after dismiss has already been
 * called.
 */
package com.ralterix.videogallery.utils

import android.view.View
import com.ralterix.videogallery.widget.dialog.CustomDialog

/** 关闭按钮点击：dismiss 弹窗后回调 onClose */
internal class VipCloseClick(
    private val dialog: CustomDialog,
    private val onClose: () -> Unit
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        onClose()
    }
}
