package app.ads

import android.view.View

/**
 * One loaded ad of any format, as AdLoader2 pools it and the renderers show it.
 */
interface AdData2 {
    /** The view to attach, or null when the renderer builds or shows it itself. */
    val adView: View?

    /** Ties the load, show and close reports of one ad together. */
    val requestId: String

    fun destroy()
}
