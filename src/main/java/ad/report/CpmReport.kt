/*
 * Records an ad's revenue and reports it by adding cpm to the running AdLocalCache.totalCpm and
 * then sending AdRequestReport. After a successful report it calls reportActiveEvent when
 * activatePlan is 2. It also launches a key-behaviour report in scope once the running total
 * reaches cpmComplete, guarded by the accessCpmReported flag.
 */
package ad.report

import adreport.AdRequestReport
import adreport.CpmEventReport4
import adreport.EmptyReportCoroutine
import adreport.SetAccessCpmReported
import app.log.LogUtil
import app.result.ErrorState
import app.result.SuccessState
import app.concurrent.runOnDispatcher
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache
import kotlinx.coroutines.launch

/**
 * Cpm上报
 * @param cpm Int 收益分
 * @param adPosition AdInfo
 * @param platform String
 */
suspend fun CpmReport(cpm:Int,adPosition:AdInfo,platform:String){
    // The total grows before the request is sent, so it also counts cpm whose report later fails.
    AdLocalCache.totalCpm += cpm
    LogUtil.debug("CJAdSdk.AdReport","CPM 开始上报。 参数: platform ${platform}, adPositionName "
            + "${adPosition.adPositionName}, cpm ${cpm} , totalCpm ${AdLocalCache.totalCpm}")
    val reportCpm = runOnDispatcher(
        AdRequestReport(
            AdRepositoryProvider.get(),
            cpm,
            platform,
            adPosition
        ),
        EmptyReportCoroutine()
    )
    when (reportCpm) {
        is SuccessState -> {
            LogUtil.debug("CJAdSdk.AdReport","CPM上报成功！ 参数: platform ${platform}, adPositionName "
                    + "${adPosition.adPositionName}, cpm ${cpm} , totalCpm ${AdLocalCache.totalCpm}")
            // With activatePlan 2, reportActiveEvent is called after every successful CPM report,
            // not only the first.
            if (ReportBehaviorCache.activatePlan == 2) {
                // 这里需要延迟激活。
                LogUtil.debug("CJAdSdk.AdReport","延迟激活方案触发，开始延迟激活。")
                reportActiveEvent()
            }
            // 达到了关键行为触发Cpm，上报
            if (
                !AdLocalCache.accessCpmReported
                && ReportBehaviorCache.cpmComplete > 0
                && AdLocalCache.totalCpm >= ReportBehaviorCache.cpmComplete
            ) {
                // 需要上报。
                scope.launch {
                    // This runs in its own coroutine, so CpmReport does not wait for it. Example:
                    // with cpmComplete 100 and totalCpm 80, a report of 30 brings the total to 110
                    // and fires this while accessCpmReported is still false. A cpmComplete of 0 or
                    // less disables it.
                    LogUtil.debug("CJAdSdk.AdReport","关键行为[accessCpm]触发，开始关键行为上报。")
                    when (val accessCpmReport = runOnDispatcher(
                        CpmEventReport4(AdRepositoryProvider.get()),
                        SetAccessCpmReported()
                    )) {
                        is SuccessState -> LogUtil.debug("CJAdSdk.AdReport","关键行为[accessCpm] 上报成功。")
                        is ErrorState -> LogUtil.info("CJAdSdk.AdReport","关键行为[accessCpm]上报失败。 code:${accessCpmReport.error.errorCode},"
                                + " message ${accessCpmReport.error.errorMessage}")
                    }
                }
            }
        }
        is ErrorState -> LogUtil.info("CJAdSdk.AdReport","CPM上报失败。 code:${reportCpm.error.errorCode}, message ${reportCpm.error.errorMessage}")
    }
}
