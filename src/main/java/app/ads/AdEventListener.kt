package app.ads

/**
 * Close handler of a reward ad: it is told whether the reward was earned.
 */
interface AdEventListener : AdCloseHandler {
    fun onShow(ad: AdData2, width: Int, height: Int) {}

    fun onReward()

    fun onFail(code: Int)

    override fun onAdShow(ad: AdData2, width: Int, height: Int) = onShow(ad, width, height)

    override fun onAdClose(ad: AdData2) {}

    override fun onError(code: Int, message: String?) = onFail(code)
}
