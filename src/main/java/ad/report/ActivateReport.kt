/*
 * Sends the activation report by running CpmEventReport2 with ActiveReportScheduler through
 * runOnDispatcher. It then logs success at debug level, or the error code and message at info
 * level.
 */
package ad.report

import adreport.ActiveReportScheduler
import adreport.CpmEventReport2
import app.log.LogUtil
import app.result.ErrorState
import app.result.SuccessState
import app.concurrent.runOnDispatcher

suspend fun ActivateReport(){
    // 激活上报
    val accessReportActive = runOnDispatcher(
        CpmEventReport2(AdRepositoryProvider.get()),
        ActiveReportScheduler()
    )
    when (accessReportActive) {
        is SuccessState -> LogUtil.debug("CJAdSdk.AdReport","激活上报成功。")
        is ErrorState -> LogUtil.info("CJAdSdk.AdReport","激活上报失败。 code:${accessReportActive.error.errorCode},"
                + " message ${accessReportActive.error.errorMessage}")
    }
}
