package app.picker.view

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import app.picker.config.PickerConfig

/**
 * Stand-in for the wheel picker library's bottom dialog: the custom layout (title and buttons, wired by
 * the layout listener) above a row of NumberPicker wheels.
 */
abstract class BasePicker(protected val config: PickerConfig) {
    private val activity = config.activity!!
    protected val wheels = LinearLayout(activity).apply { gravity = Gravity.CENTER }
    private val dialog = Dialog(activity)

    protected fun wheel(min: Int, max: Int, value: Int, names: List<String>? = null) = NumberPicker(activity).also {
        it.displayedValues = null
        it.minValue = min
        it.maxValue = max
        if (names != null) it.displayedValues = names.toTypedArray()
        it.value = value.coerceIn(min, max)
        it.wrapSelectorWheel = config.cycleMode != 0
        wheels.addView(it)
    }

    fun show() {
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        if (config.layoutResId != 0) {
            val custom = LayoutInflater.from(activity).inflate(config.layoutResId, root, false)
            root.addView(custom)
            config.layoutListener?.onLayout(custom)
        }
        root.addView(wheels)
        dialog.setContentView(root)
        dialog.show()
    }

    fun dismiss() = dialog.dismiss()

    /** Tells the listener what the wheels show (the library's returnData). */
    abstract fun checkValid()
}
