/*
 * Click handler that dismisses the dialog and nothing else; the clicked view is ignored.
 */
package com.ralterix.videogallery.utils

import android.view.View
import com.ralterix.videogallery.widget.dialog.CustomDialog

/** 关闭按钮点击：dismiss 弹窗 */
internal class WxLoginDismissClick(private val dialog: CustomDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
