/*
 * Routes ad events to AdReporter, the caller's listener and an AdAutoRelease. A shown ad is passed
 * to callbackChain first and then registered for release with the host. A closed ad first triggers
 * onRewardAction and is then removed from that release set.
 */
package app.ads

import app.config2.AdReporter

/**
 * 广告回调分发
 *
 * @property callbackChain
 * @property adListener
 */
class AdCallbackDispatcher(
    val callbackChain: AdListener,
    val adListener: AdAutoRelease,
    val onRewardAction: () -> Unit,
    val mode: Int,
) : AdCloseHandler {
    override fun onError(code: Int, msg: String?) {
        AdReporter.reportError(code, msg)
    }

    fun onShow(ad: AdData2) {
        AdReporter.reportShow(ad)
    }

    override fun onAdClose(ad: AdData2) {
        onRewardAction()
        adListener.removeAd(ad)
    }

    override fun onAdShow(ad: AdData2, type: Int, amount: Int) {
        callbackChain.invoke(ad, type, amount)
        adListener.addAd(ad)
    }
}
