package app.ads

import android.content.Context
import app.config.AppConfig
import app.log.LogUtil
import ad.report.BlacklistSyncJob
import ad.report.LaunchReport
import ad.report.reportDeviceInfo
import ad.report.scope
import convert.ConvertTracker
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.launch

/**
 * Resolves the OAID (UM first, the SDK as fallback) and, if one is available,
 * starts the OAID reports and the list update from the server, then sends
 * the BDConvertLaunch event.
 */
internal class OaidInitRunner(
    private val context: Context,
    private val config: AppConfig
) {

    suspend fun run() {
        var oaid = AdSdk.loadOaidFromUm(context)
        // A null or empty UM result falls back to the SDK.
        if (oaid.isNullOrEmpty()) {
            oaid = AdSdk.loadOaidFromSdk(context, config.accessPem)
        }
        // With no OAID from either source, nothing is reported or sent.
        if (!oaid.isNullOrEmpty()) {
            // The reports and list sync are launched, not awaited, so BDConvertLaunch may be sent
            // before they finish.
            scope.launch { LaunchReport(oaid) }
            reportDeviceInfo()
            LogUtil.debug(
                "CJAdSdk.Init",
                "开始从服务端更新名单， oaid " + AdLocalCache.oaid
            )
            scope.launch { BlacklistSyncJob.run() }
            LogUtil.debug("CJAdSdk.Init", "开始发送BDConvertLaunch事件")
            ConvertTracker.sendLaunchEvent(context)
            LogUtil.debug("CJAdSdk.Init", "发送BDConvertLaunch事件完成。")
        }
    }
}
