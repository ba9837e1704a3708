/*
 * Runs the dialog callbacks for unregistering: codes 0 and 2 finish the activity, while 1 and
 * every other code request secure info only when their film-mode check passes, passing a follow-up
 * action that finishes.
 */
package app.secure

import com.ralterix.videogallery.ui.activity.secure.SecureActivity
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isPeopleFilm

class SecureAction(
    val activity: SecureActivity,
    val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> activity.finish()
            1 -> {
                if (isBtFilm()) {
                    activity.viewModel.requestSecureInfo(SecureAction(this.activity, 0))
                }
            }

            2 -> activity.finish()
            else -> {
                if (isPeopleFilm()) {
                    activity.viewModel.requestSecureInfo(SecureAction(this.activity, 2))
                }
            }
        }
    }
}
