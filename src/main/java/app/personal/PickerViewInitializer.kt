/*
 * Wires a custom picker layout once it is inflated by setting its title and attaching cancel and
 * confirm actions. Type 0 serves the gender picker, 1 the birthday time picker and any other value
 * the area picker, each paired with its PickerButtonAction constants. The ObjectRef is passed on
 * unchanged, so the button actions see the picker that PersonalInfoBinder stores in it after
 * construction.
 */
package app.personal

import android.view.View
import android.widget.TextView
import app.picker.listener.OnLayoutInflatedListener
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.utils.clickDelay
import kotlin.jvm.internal.Ref.ObjectRef

class PickerViewInitializer(private val type: Int, private val picker: ObjectRef<Any?>) : OnLayoutInflatedListener {
    override fun onLayout(v: View?) {
        when(type) {
            0 -> {
                // The inflated view must not be null, or the !! throws; a missing child view only
                // skips its own setup through the safe calls.
                val mustCancel = v!!.findViewById<View>(R.id.must_cancel_any)
                val mustTitle = v.findViewById<TextView>(R.id.must_title_tv)
                val mustConfirm = v.findViewById<View>(R.id.must_confirm_any)
                mustTitle?.text = "选择性别"
                mustCancel?.clickDelay(clickAction = PickerButtonAction(PickerButtonAction.TYPE_CANCEL, picker))
                mustConfirm?.clickDelay(clickAction = PickerButtonAction(PickerButtonAction.TYPE_SELECT, picker))
            }
            1 -> {
                val mustCancel = v!!.findViewById<View>(R.id.must_cancel_any)
                val mustTitle = v.findViewById<TextView>(R.id.must_title_tv)
                val mustConfirm = v.findViewById<View>(R.id.must_confirm_any)
                mustTitle?.text = "选择时间"
                // The time picker needs the TYPE_CANCEL2 and TYPE_SELECT2 constants because only
                // their actions cast the holder to TimePicker.
                mustCancel?.clickDelay(clickAction = PickerButtonAction(PickerButtonAction.TYPE_CANCEL2, picker))
                mustConfirm?.clickDelay(clickAction = PickerButtonAction(PickerButtonAction.TYPE_SELECT2, picker))
            }
            else -> {
                val field = v!!.findViewById<View>(R.id.must_cancel_any)
                val field2 = v.findViewById<View>(R.id.must_title_tv) as TextView?
                val field3 = v.findViewById<View>(R.id.must_confirm_any)
                field2?.text = "选择地区"
                field?.clickDelay(clickAction = PickerButtonAction(PickerButtonAction.TYPE_CANCEL3, picker))
                // TYPE_SELECT3 has no branch of its own in PickerButtonAction; it takes the
                // default, which dismisses the OptionsPicker and then calls checkValid on it.
                field3?.clickDelay(clickAction = PickerButtonAction(PickerButtonAction.TYPE_SELECT3, picker))
            }
        }
    }
}
