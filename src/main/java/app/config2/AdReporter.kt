/*
 * Writes debug log lines under one tag for ad errors, loads, shows, positions, clicks and play
 * progress. Each line is keyed by the ad's requestId.
 */
package app.config2

import app.ads.AdData2
import app.log.LogUtil

/**
 * Logs what the ad callbacks hear; the server reports themselves go out from the SDK listeners
 * (ad.report).
 */
object AdReporter {
    private const val TAG = "CJAdSdk.AdEvent"

    fun reportError(code: Int, message: String?) = LogUtil.debug(TAG, "ad error, code $code, message $message")

    /**
     * A failure is logged with the same line as an error.
     */
    fun reportFailed(code: Int, message: String?) = reportError(code, message)

    fun reportLoaded(ad: AdData2) = LogUtil.debug(TAG, "ad loaded ${ad.requestId}")

    fun reportShow(ad: AdData2) = LogUtil.debug(TAG, "ad shown ${ad.requestId}")

    fun reportAdPosition(ad: AdData2, x: Int, y: Int) = LogUtil.debug(TAG, "ad shown ${ad.requestId} at $x,$y")

    fun reportAdEvent(ad: AdData2) = LogUtil.debug(TAG, "ad clicked ${ad.requestId}")

    /**
     * reportAd and reportAdEvent write the same click line.
     */
    fun reportAd(ad: AdData2) = reportAdEvent(ad)

    fun reportProgress(ad: AdData2, duration: Int, total: Int) =
        LogUtil.debug(TAG, "ad ${ad.requestId} played $duration of $total")
}
