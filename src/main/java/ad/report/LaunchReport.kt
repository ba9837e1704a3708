/*
 * Runs at launch for a channel, first executing ReportTotalCpm with SaveBehaviorReport, and on
 * success logs the ReportBehaviorCache contents and uses them for follow-up reports. A
 * lowSplashCpmFilter of 0 triggers activation at once. The next-day retention report is launched
 * in scope when it has not yet been reported and the stored report time falls on today's date.
 * Failures are only logged.
 */
package ad.report

import adreport.ReportTotalCpm
import adreport.SaveBehaviorReport
import app.log.LogUtil
import app.result.ErrorState
import app.result.SuccessState
import app.concurrent.runOnDispatcher
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache
import adreport.CpmEventReport3
import adreport.SetReActiveReported
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * 启动上报
 * 失败也不管了
 */
suspend fun LaunchReport(channel: String) {
    val refreshBehaviorAdEvent = runOnDispatcher(
        ReportTotalCpm(AdRepositoryProvider.get(), channel),
        SaveBehaviorReport()
    )
    when (refreshBehaviorAdEvent) {
        is SuccessState -> {
            LogUtil.debug("CJAdSdk.AdReport","启动上报，成功获取上报参数:\n ${ReportBehaviorCache.dump()}")
            // 低价启屏，直接触发激活。
            if (ReportBehaviorCache.lowSplashCpmFilter == 0) {
                reportActiveEvent()
            }
            // 次留。
            val isReported = AdLocalCache.reActiveReported
            // Once the retention flag is set, the date check and the report are skipped entirely.
            if (!isReported) {
                val reActiveReportTime = AdLocalCache.reActiveReportTime
                // 判断上报时间是否为今天
                val calendar = Calendar.getInstance()
                // One Calendar is reused: it is first set to the stored time to read its year and
                // day of year, then to the current time for the comparison. Both readings use the
                // default time zone.
                calendar.timeInMillis = reActiveReportTime
                val reportYear = calendar.get(Calendar.YEAR)
                val reportDay = calendar.get(Calendar.DAY_OF_YEAR)
                calendar.timeInMillis = System.currentTimeMillis()
                // Year and day of year must both match, so a stored time on day 45 of last year is
                // not today even when the current day is also 45.
                val isToday = reportYear == calendar.get(Calendar.YEAR)
                        && reportDay == calendar.get(Calendar.DAY_OF_YEAR)
                if (isToday) {
                    // 触发上报
                    LogUtil.debug("CJAdSdk.AdReport","次留上报开始...")
                    scope.launch {
                        val reActiveReportEvent = runOnDispatcher(
                            CpmEventReport3(AdRepositoryProvider.get()),
                            SetReActiveReported()
                        )
                        when (reActiveReportEvent) {
                            is SuccessState -> LogUtil.debug("CJAdSdk.AdReport","次留上报成功。")
                            is ErrorState -> LogUtil.info("CJAdSdk.AdReport","次留上报失败。 code:${reActiveReportEvent.error.errorCode},"
                                    + " message ${reActiveReportEvent.error.errorMessage}")
                        }
                    }
                }
            }
        }
        is ErrorState -> LogUtil.info("CJAdSdk.AdReport","启动上报失败。 code:${refreshBehaviorAdEvent.error.errorCode}, message ${refreshBehaviorAdEvent.error.errorMessage}")
    }

}
