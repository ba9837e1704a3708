package app.picker.config

import android.app.Activity
import app.picker.listener.OnLayoutInflatedListener
import app.picker.listener.OnOptionsSelectListener
import app.picker.listener.OnTimeSelectListener
import java.util.Calendar

/**
 * Stand-in for the options of the wheel picker library (PickerOptions): type 1 an options picker, 2 a
 * time picker; only the settings the app makes.
 */
class PickerConfig(val type: Int) {
    var activity: Activity? = null
    var optionsListener: OnOptionsSelectListener? = null
    var timeListener: OnTimeSelectListener? = null
    var selectedIndex1 = 0
    var selectedIndex2 = 0
    var selectedDate: Calendar = Calendar.getInstance()
    var minDate: Calendar? = null
    var maxDate: Calendar? = null
    var cycleMode = 0
    var layoutResId = 0
    var layoutListener: OnLayoutInflatedListener? = null
}
