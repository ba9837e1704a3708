package app.picker.listener

/** Stand-in for the wheel picker library's options listener: the chosen first and second index. */
fun interface OnOptionsSelectListener {
    fun onOptionSelected(index1: Int, index2: Int)
}
