/*
 * Shows one options wheel, or two linked ones; the library also offers a third linked level, which
 * this stub lacks.
 */
package app.picker.view

import android.widget.NumberPicker
import app.picker.config.PickerConfig

/** Stand-in for the wheel picker library's options picker: one wheel, or two linked ones. */
class OptionsPicker(config: PickerConfig) : BasePicker(config) {
    private var first: NumberPicker? = null
    private var second: NumberPicker? = null

    fun setPicker(options1: List<String>, options2: List<List<String>>?) {
        wheels.removeAllViews()
        val one = wheel(0, options1.size - 1, config.selectedIndex1, options1)
        first = one
        if (options2 != null) {
            fun fill(i: Int, selected: Int) {
                second?.let { wheels.removeView(it) }
                second = wheel(0, options2[i].size - 1, selected, options2[i])
            }
            fill(one.value, config.selectedIndex2)
            one.setOnValueChangedListener { _, _, i -> fill(i, 0) }
        }
    }

    override fun checkValid() {
        config.optionsListener?.onOptionSelected(first?.value ?: 0, second?.value ?: 0)
    }
}
