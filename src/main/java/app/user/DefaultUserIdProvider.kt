package app.user

import android.app.Activity

/**
 * The feedback button of a local ad. Written from its caller (InsertAdClickListener): the feedback
 * is taken as the user's wish to leave the ad, so [onDone] (which closes it) runs.
 */
object DefaultUserIdProvider {
    fun process(activity: Activity, onDone: () -> Any?) {
        if (!activity.isFinishing) onDone()
    }
}
