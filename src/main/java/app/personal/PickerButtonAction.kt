/*
 * Handles the cancel and confirm buttons of the custom picker layouts. Cancel types only dismiss
 * the picker, while select types dismiss it and then call checkValid on the same picker. The
 * picker is read from the shared ObjectRef at click time, so it may be stored after this action is
 * created, and a null element makes the click do nothing.
 */
package app.personal

import android.view.View
import app.picker.view.OptionsPicker
import app.picker.view.TimePicker
import kotlin.jvm.internal.Ref.ObjectRef

class PickerButtonAction(private val type: Int, private val picker: ObjectRef<Any?>) : (View) -> Unit {
    override fun invoke(v: View) {
        // Each type casts to a fixed picker class: TYPE_CANCEL2 and TYPE_SELECT2 expect a
        // TimePicker and the rest an OptionsPicker, so pairing a type with the wrong picker throws
        // ClassCastException.
        when(type) {
            TYPE_CANCEL -> {
                val pickerView = picker.element as OptionsPicker?
                pickerView?.dismiss()
            }
            TYPE_SELECT -> {
                val pickerView = picker.element as OptionsPicker?
                pickerView?.dismiss()
                (picker.element as OptionsPicker?)?.checkValid()
            }
            TYPE_SELECT2 -> {
                val pickerView = picker.element as TimePicker?
                pickerView?.dismiss()
                (picker.element as TimePicker?)?.checkValid()
            }
            TYPE_CANCEL3 -> {
                val pickerView = picker.element as OptionsPicker?
                pickerView?.dismiss()
            }
            TYPE_CANCEL2 -> {
                val pickerView = picker.element as TimePicker?
                pickerView?.dismiss()
            }
            else -> {
                // TYPE_SELECT3 and any unlisted value land here and behave like TYPE_SELECT.
                val pickerView = picker.element as OptionsPicker?
                pickerView?.dismiss()
                (picker.element as OptionsPicker?)?.checkValid()
            }
        }
    }

    companion object {
        const val TYPE_CANCEL = 0
        const val TYPE_SELECT = 1
        const val TYPE_SELECT2 = 3
        const val TYPE_SELECT3 = 5
        const val TYPE_CANCEL3 = 4
        const val TYPE_CANCEL2 = 2
    }
}
