package app.teenage

import android.view.View
import com.ralterix.videogallery.teenage.TeenageActivity
import com.ralterix.videogallery.teenage.TeenagePasswordActivity
import kotlin.jvm.internal.Lambda

class TeenageViewClickLambda(val activity: TeenageActivity, val kind: Int) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                // Mode 2 when teenage mode is on, 1 when a password is already set, 0 when
                // none is set yet.
                val mode = if (activity.modeOpened) 2 else if (TeenageModeHelper.manager.password.length > 0) 1 else 0
                TeenagePasswordActivity.start(mode, activity)
            }
        }
    }
}
