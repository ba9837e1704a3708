/*
 * Routes taps on the login-choice screen by mode. Modes 0 and 1 run their action only through
 * activity.requirePrivacy, and any other mode closes the screen.
 */
package app.login

import android.view.View
import app.actions.ActionLambda
import app.util.SwitchableAction
import com.ralterix.videogallery.ui.activity.login.ChooseLoginActivity

class ChooseLoginClickListener(
    private val activity: ChooseLoginActivity,
    private val mode: Int
) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        when (mode) {
            0 -> {
                activity.requirePrivacy { ActionLambda.CHOOSE_ACTION() }
            }

            1 -> {
                // A new SwitchableAction is built on each tap and invoked straight away.
                activity.requirePrivacy { SwitchableAction(activity, 12)() }
            }

            else -> {
                activity.finish()
            }
        }
    }
}
