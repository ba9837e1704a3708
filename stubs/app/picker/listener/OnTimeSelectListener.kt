package app.picker.listener

import java.util.Date

/** Stand-in for the wheel picker library's time listener: the chosen date. */
fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date)
}
