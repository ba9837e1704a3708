/*
 * The day wheel always runs 1 to 31, unlike the library's; picking 31 February 2023 returns 28
 * February.
 */
package app.picker.view

import android.widget.NumberPicker
import app.picker.config.PickerConfig
import java.util.Calendar

/** Stand-in for the wheel picker library's time picker: year, month and day wheels within the range. */
class TimePicker(config: PickerConfig) : BasePicker(config) {
    private val year: NumberPicker
    private val month: NumberPicker
    private val day: NumberPicker

    init {
        val date = config.selectedDate
        year = wheel((config.minDate ?: date)[Calendar.YEAR], (config.maxDate ?: date)[Calendar.YEAR], date[Calendar.YEAR])
        month = wheel(1, 12, date[Calendar.MONTH] + 1)
        day = wheel(1, 31, date[Calendar.DAY_OF_MONTH])
    }

    override fun checkValid() {
        val picked = Calendar.getInstance()
        picked.clear()
        picked.set(year.value, month.value - 1, 1)
        picked.set(Calendar.DAY_OF_MONTH, day.value.coerceAtMost(picked.getActualMaximum(Calendar.DAY_OF_MONTH)))
        config.timeListener?.onTimeSelect(picked.time)
    }
}
