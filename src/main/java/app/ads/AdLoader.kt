package app.ads

import android.app.Activity

/**
 * Loads one ad of its format; AdLoader2's runners call it and hand a success to an [AdFailure].
 */
interface AdLoader {
    suspend fun load(activity: Activity): AdLoadResult
}
