/*
 * Handles clicks in the local insert ad screen, acting by the type given at construction. Types 0
 * and unknown close the screen, 1 passes the activity and a SwitchableAction to
 * DefaultUserIdProvider, and 2 toggles mute.
 */
package app.adui

import android.view.View
import app.user.DefaultUserIdProvider
import app.util.SwitchableAction
import com.ralterix.android.ad.activity.LocalInsertAdActivity

class InsertAdClickListener(val activity: LocalInsertAdActivity, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {

            0 -> {
                activity.finish()
            }

            1 -> {
                DefaultUserIdProvider.process(
                    activity,
                    SwitchableAction(activity, 3)
                )
            }

            // Toggles the video's mute state; the view's selection mirrors it
            2 -> {
                // The view must be non-null. Afterwards its selected flag equals the mute state:
                // selected means muted.
                val selected = v!!.isSelected
                activity.videoView.setMute(!selected)
                v.isSelected = !selected
            }

            else -> {
                activity.finish()
            }

        }
    }


}
