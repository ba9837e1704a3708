/*
 * Adapts the ad callback interface to two lambdas: show and close events go to the constructor
 * callbacks, while errors and clicks are forwarded to AdReporter.
 */
package app.ads

import app.config2.AdReporter

class AdCallbackAdapter(
    private val onAdShown: (AdData2) -> Unit,
    private val onAdClosed: () -> Unit,
) : AdCloseHandler {

    override fun onError(code: Int, message: String?) {
        AdReporter.reportError(code, message)
    }

    override fun onAdClick(data: AdData2) {
        AdReporter.reportAd(data)
    }

    override fun onAdClose(ad: AdData2) {
        onAdClosed()
    }

    override fun onAdShow(ad: AdData2, width: Int, height: Int) {
        onAdShown(ad)
    }
}
