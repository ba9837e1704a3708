/*
 * Ticks the given checkbox, then runs the callback 500 milliseconds later through the checkbox's
 * postDelayed.
 */
package com.ralterix.videogallery.utils

import android.widget.CheckBox

internal class CheckPrivacyAction(
    private val checkBox: CheckBox?,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // With no checkbox, nothing is ticked and the callback never runs.
        val box = checkBox ?: return
        box.isChecked = true
        box.postDelayed({ callback() }, 500)
    }
}
