/*
 * Reports one ad event by handing the cpm, platform, ad position, event, request id and error code
 * to AdErrorReport through runOnDispatcher. The parameters are logged before the call and the
 * outcome after it. An ErrorState is only logged, and nothing is returned to the caller.
 */
package ad.report

import adreport.AdErrorReport
import app.log.LogUtil
import app.result.ErrorState
import app.result.SuccessState
import app.concurrent.runOnDispatcher

/**
 * 广告事件上报
 * @param cpm Int 该事件带来的收益
 * @param adInfo AdEvent 广告事件
 * @param adPosition AdInfo 广告位
 * @param requestId String
 * @param platform String 广告平台
 * @param errorCode String 错误码
 */
suspend fun AdEventReport(cpm:Int,adInfo:AdEvent,adPosition:AdInfo,requestId:String,platform:String,errorCode:String){
    LogUtil.debug("CJAdSdk.AdReport","广告事件[${adInfo.adEventName}]上报开始，参数："
            + "\n requestId: ${requestId}, platform "+ "${platform}, adPosition ${adPosition.adPositionName}, cpm ${cpm}"
            + " , errorCode ${errorCode}")
    // Only the AdErrorReport object is passed here, without the second argument that the other
    // reporters in this package give runOnDispatcher.
    val errorReport = runOnDispatcher(
        AdErrorReport(
            AdRepositoryProvider.get(),
            cpm,
            platform,
            adPosition,
            adInfo,
            requestId,
            errorCode
        )
    )
    when (errorReport) {
        is SuccessState -> LogUtil.debug("CJAdSdk.AdReport","广告事件[${adInfo.adEventName}]上报成功！参数："
                + " \n requestId: ${requestId}, platform "+ "${platform}, adPosition ${adPosition.adPositionName}, cpm ${cpm}"
                + " , errorCode ${errorCode}")
        is ErrorState -> LogUtil.info("CJAdSdk.AdReport","广告事件[${adInfo.adEventName}]上报失败。 code:${errorReport.error.errorCode}, message ${errorReport.error.errorMessage}")
    }
}
