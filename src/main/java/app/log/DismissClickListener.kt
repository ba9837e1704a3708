/*
 * Dismisses a dialog on click and then removes a GlobalLayoutRunner from the view's tree observer.
 * The two constructors differ only in parameter order, which picks type 0 or 1. Type 1 also runs
 * close between the dismiss and the removal.
 */
package app.log

import android.app.Dialog
import android.view.View

class DismissClickListener : View.OnClickListener {
    private val dialog: Dialog
    private val close: () -> Unit
    private val view: View
    private val type: Int

    constructor(dialog: Dialog, view: View, close: ActionLambda) {
        this.dialog = dialog
        this.view = view
        this.close = close
        this.type = 0
    }

    constructor(dialog: Dialog, close: ActionLambda, view: View) {
        this.dialog = dialog
        this.close = close
        this.view = view
        this.type = 1
    }

    override fun onClick(v: View?) {
        when (this.type) {
            0 -> {
                dialog.dismiss()
                // A new GlobalLayoutRunner is passed here, and its equals lets it remove the
                // listener that was registered with the same close and type, 0 in this branch and
                // 1 below.
                view.viewTreeObserver.removeOnGlobalLayoutListener(
                    GlobalLayoutRunner(
                        close,
                        0
                    )
                )
            }
            else -> {
                dialog.dismiss()
                close()
                view.viewTreeObserver.removeOnGlobalLayoutListener(
                    GlobalLayoutRunner(
                        close,
                        1
                    )
                )
            }
        }
    }
}
