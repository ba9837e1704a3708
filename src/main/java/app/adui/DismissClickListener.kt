/*
 * Click listener that closes a dialog and then runs the given callback. Every variant branch takes
 * the same two steps in the same order, so the callback always runs after dismiss has been called.
 */
package app.adui

import android.app.Dialog
import android.view.View

// Variants: 0 give up, 1 continue, 2 close, otherwise suggestion callback
internal class DismissClickListener(
    private val dialog: Dialog,
    private val callback: () -> Unit,
    private val variant: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (variant) {
            0 -> {
                dialog.dismiss()
                callback()
            }
            1 -> {
                dialog.dismiss()
                callback()
            }
            2 -> {
                dialog.dismiss()
                callback()
            }
            else -> {
                dialog.dismiss()
                callback()
            }
        }
    }
}
