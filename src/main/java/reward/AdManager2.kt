package reward

import app.ads.AdEventListener

/** Holds the callback of the local reward video that LocalRewardActivity plays. */
object AdManager2 {
    @JvmStatic
    var pendingCallback: AdEventListener? = null
}
