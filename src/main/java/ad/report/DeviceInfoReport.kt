/*
 * Uploads device information through SysInfoUpload, with SysInfoReportContinuation as the second
 * runOnDispatcher argument, and logs the outcome. A failure appears only as an info log with its
 * error code and message.
 */
package ad.report

import adreport.SysInfoReportContinuation
import adreport.SysInfoUpload
import app.log.LogUtil
import app.result.ErrorState
import app.result.SuccessState
import app.concurrent.runOnDispatcher

// 设备信息上报
suspend fun DeviceInfoReport(){
    // 上报
    val deviceInfoReport = runOnDispatcher(
        SysInfoUpload(AdRepositoryProvider.get()),
        SysInfoReportContinuation()
    )
    when (deviceInfoReport) {
        is SuccessState -> LogUtil.debug("CJAdSdk.AdReport","设备信息上报成功。}")
        is ErrorState -> LogUtil.info("CJAdSdk.AdReport","设备信息上报失败。 code:${deviceInfoReport.error.errorCode},"
                + " message ${deviceInfoReport.error.errorMessage}")
    }
}
