package app.ads

/**
 * Invokes the onAdShow callback with the ad; posted to the UI thread by
 * [AdListenerAdapter.onAdPosition], [type] tells the posting site.
 */
internal class AdShowCallbackRunnable(
    private val onAdShow: (AdData2) -> Unit,
    private val ad: AdData2,
    private val type: Int
) : Runnable {

    override fun run() {
        // Every branch makes the same call; type only tags where the runnable was posted.
        when (type) {
            0 -> onAdShow(ad)
            1 -> onAdShow(ad)
            2 -> onAdShow(ad)
            else -> onAdShow(ad)
        }
    }
}
