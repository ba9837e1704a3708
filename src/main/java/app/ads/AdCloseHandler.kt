package app.ads

/**
 * What a renderer tells about the ad it shows.
 */
interface AdCloseHandler {
    fun onAdShow(ad: AdData2, width: Int, height: Int)

    fun onAdClick(ad: AdData2) {}

    fun onAdClose(ad: AdData2)

    fun onError(code: Int, message: String?)
}
