package app.ads

import app.config2.AdReporter

class AdCallbackAdapter(
    private val onAdShown: (AdData) -> Unit,
    private val onAdClosed: () -> Unit,
) : AdCloseHandler {

    override fun reportError(code: Int, message: String) {
        AdReporter.reportError(code, message)
    }

    override fun reportAd(data: AdData) {
        AdReporter.reportAd(data)
    }

    override fun onClose(ad: AdData) {
        onAdClosed()
    }

    /**
     * width and height are dropped; only the ad reaches onAdShown.
     */
    override fun onShow(ad: AdData, width: Int, height: Int) {
        onAdShown(ad)
    }
}
