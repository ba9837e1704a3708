/*
 * Watches layout passes of contentView to judge whether the soft keyboard is shown, and calls
 * showTip with the gap between the screen bottom and the visible frame.
 */
package app.log

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import app.ui.showTip

class KeyboardVisibilityListener(
    private val tipView: TextView,
    private val contentView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardShown = false
    private val visibleFrame = Rect()

    override fun onGlobalLayout() {
        contentView.apply {
            getWindowVisibleDisplayFrame(visibleFrame)
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val keyboardHeight = screenHeight - visibleFrame.bottom
            val threshold = screenHeight * 0.15
            // A gap over 15% of the screen counts as a keyboard. On a 2000-pixel screen, a
            // 400-pixel gap (over 300) shows the tip once until it hides again, while the hidden
            // branch calls showTip on every layout pass.
            if (keyboardHeight > threshold) {
                if (!keyboardShown) {
                    keyboardShown = true
                    showTip(true, tipView, keyboardHeight)
                }
            } else {
                keyboardShown = false
                showTip(false, tipView, keyboardHeight)
            }
        }
    }
}
