/*
 * Top-level helpers that send ad reports, each on the process lifecycle scope so the work is not
 * tied to one screen. reportAdEvent updates the loaded-ad counters in AdLocalCache, checks whether
 * activation can be reported, and then launches AdEventReport. reportActiveEvent and
 * reportDeviceInfo check a cache flag before they launch their report.
 */
package ad.report

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.log.LogUtil
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch

/**
 * Created on first use and bound to the process lifecycle, so a launched report keeps running
 * after an activity is destroyed.
 */
val scope: LifecycleCoroutineScope by lazy {
    ProcessLifecycleOwner.get().lifecycleScope
}

/**
 * Null or empty gives 0. Other text is parsed as a float and truncated, so "12.9" gives 12. Text
 * that is not a number makes toFloat throw.
 */
fun parseCpm(value: String?): Int {
    return if (value.isNullOrEmpty()) {
        0
    } else {
        value.toFloat().toInt()
    }
}

fun reportActiveEvent() {
    // ReportBehaviorCache decides whether activation may be reported; if not, nothing is launched.
    if (!ReportBehaviorCache.canReportActive()) {
        return
    }
    LogUtil.debug("CJAdSdk.AdReport", "激活上报开始...")
    scope.launch { ActivateReport() }
}

fun reportAdEvent(
    requestId: String,
    eventType: AdEvent,
    platformId: String = "-1",
    adPosition: AdInfo,
    cpmValue: Int = 0,
    errorCode: String = "0",
) {
    // Only AdLoaded changes the counters and checks activation, but every event type is still
    // reported at the launch below.
    if (eventType == AdEvent.AdLoaded) {
        AdLocalCache.currentTotalAdCount = AdLocalCache.currentTotalAdCount + 1
        // A loaded ad counts as valuable when its cpm reaches the configured threshold for its position
        when (adPosition) {
            AdInfo.Splash -> {
                val splashCpmValue = ReportBehaviorCache.splashCpmValue
                // The same rule holds in each branch: a threshold below 1 turns value counting
                // off. With a threshold of 50, a cpm of 60 counts and a cpm of 40 does not.
                if (1 <= splashCpmValue && splashCpmValue <= cpmValue) {
                    AdLocalCache.currentAdValueCount = AdLocalCache.currentAdValueCount + 1
                }
            }

            AdInfo.RewardVideo -> {
                val videoCpmValue = ReportBehaviorCache.videoCpmValue
                if (1 <= videoCpmValue && videoCpmValue <= cpmValue) {
                    AdLocalCache.currentAdValueCount = AdLocalCache.currentAdValueCount + 1
                }
            }

            AdInfo.Interstitial -> {
                val insertCpmValue = ReportBehaviorCache.insertCpmValue
                if (1 <= insertCpmValue && insertCpmValue <= cpmValue) {
                    AdLocalCache.currentAdValueCount = AdLocalCache.currentAdValueCount + 1
                }
            }

            AdInfo.Feed -> {
                val feedCpmValue = ReportBehaviorCache.feedCpmValue
                if (1 <= feedCpmValue && feedCpmValue <= cpmValue) {
                    AdLocalCache.currentAdValueCount = AdLocalCache.currentAdValueCount + 1
                }
            }

            else -> {
            }
        }
        // This runs after the counters have been updated for this load.
        reportActiveEvent()
    }

    scope.launch { AdEventReport(cpmValue, eventType, adPosition, requestId, platformId, errorCode) }
}

fun reportAdPosition(
    adPlatformId: String,
    adPosition: AdInfo,
    cpmValue: Int,
) {
    scope.launch { CpmReport(cpmValue, adPosition, adPlatformId) }
}

fun reportDeviceInfo() {
    // Device info is sent only while sysInfoReported is false.
    if (AdLocalCache.sysInfoReported) {
        return
    }
    LogUtil.debug("CJAdSdk.AdReport", "开始上报设备信息。}")
    scope.launch { DeviceInfoReport() }
}
