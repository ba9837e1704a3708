/*
 * Reports ad events through AdReporter and posts the show and finish callbacks to the UI thread as
 * runnables. The type value picks how each event is handled, while clicks are reported the same
 * way for every type. A close always posts onAdFinished. The runnables get a distinct code for
 * each posting site.
 */
package app.ads

import android.app.Activity
import app.config2.AdReporter

/**
 * Ad listener that reports the ad events and runs the show and finish
 * callbacks on the UI thread; [type] selects the variant (0, 1 or other).
 */
internal class AdListenerAdapter(
    private val activity: Activity,
    private val onAdShow: (AdData2) -> Unit,
    private val onAdFinished: () -> Unit,
    private val type: Int
) : AdCloseHandler  {

    /**
     * With type 0 an error is only reported and onAdFinished is not posted here; every other type
     * also posts the finish callback after reporting.
     */
    override fun onError(errorCode: Int, message: String?) {
        when (type) {
            0 -> AdReporter.reportError(errorCode, message)
            1 -> {
                AdReporter.reportError(errorCode, message)
                activity.runOnUiThread(AdCallbackRunnable(onAdFinished, 1))
            }
            else-> {
                AdReporter.reportError(errorCode, message)
                activity.runOnUiThread(AdCallbackRunnable(onAdFinished, 4))
            }
        }
    }

    override fun onAdClick(adData: AdData2) {
        AdReporter.reportAdEvent(adData)
    }

    override fun onAdClose(adData: AdData2) {
        when (type) {
            0 -> activity.runOnUiThread(AdCallbackRunnable(onAdFinished, 0))
            1 -> activity.runOnUiThread(AdCallbackRunnable(onAdFinished, 2))
            else-> activity.runOnUiThread(AdCallbackRunnable(onAdFinished, 5))
        }
    }

    /**
     * Types 0 and 1 report position 0,0 and ignore x and y; any other type reports the given
     * coordinates.
     */
    override fun onAdShow(adData: AdData2, x: Int, y: Int) {
        when (type) {
            0 -> {
                AdReporter.reportAdPosition(adData, 0, 0)
                activity.runOnUiThread(AdShowCallbackRunnable(onAdShow, adData, 0))
            }
            1 -> {
                AdReporter.reportAdPosition(adData, 0, 0)
                activity.runOnUiThread(AdShowCallbackRunnable(onAdShow, adData, 1))
            }
            else-> {
                AdReporter.reportAdPosition(adData, x, y)
                activity.runOnUiThread(AdShowCallbackRunnable(onAdShow, adData, 3))
            }
        }
    }
}
