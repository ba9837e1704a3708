package app.picker.listener

import android.view.View

/** Stand-in for the wheel picker library's custom-layout listener: told the inflated layout. */
fun interface OnLayoutInflatedListener {
    fun onLayout(v: View?)
}
