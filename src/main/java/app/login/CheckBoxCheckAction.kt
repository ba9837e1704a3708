/*
 * Checks the given box, then after 500 ms runs the action wrapped in an AdCallbackRunnable posted
 * on the box's view queue. Variant 0 passes 7 to the runnable and any other variant passes 8.
 */
package app.login

import android.widget.CheckBox
import app.ads.AdCallbackRunnable

class CheckBoxCheckAction(
    private val musicCheckBox: CheckBox?,
    private val action: () -> Unit,
    private val variant: Int,
) : () -> Unit{
    override fun invoke() {
        when (variant) {
            0 -> {
                // With a null box nothing is checked and the action never runs.
                if (musicCheckBox != null) {
                    musicCheckBox.isChecked = true
                    musicCheckBox.postDelayed(
                        AdCallbackRunnable(action, 7),
                        500,
                    )
                }
            }
            else -> {
                if (musicCheckBox != null) {
                    musicCheckBox.isChecked = true
                    musicCheckBox.postDelayed(
                        AdCallbackRunnable(action, 8),
                        500,
                    )
                }
            }
        }
    }
}
