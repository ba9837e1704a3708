/*
 * Turns a gender picker choice into a profile update: option index 0 is sent as "1" and index 1 as
 * "2", and the second index is ignored.
 */
package app.personal

import app.picker.listener.OnOptionsSelectListener
import com.ralterix.videogallery.ui.activity.personal.PersonalActivity

class OptionPickedListener(private val activity: PersonalActivity) : OnOptionsSelectListener {
    override fun onOptionSelected(index1: Int, index2: Int) {
        activity.viewModel.updateUserInfo((index1 + 1).toString())
    }
}
