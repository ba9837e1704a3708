/*
 * Fetches the ad loop-play config and stores it by passing RequestDefaultConfig and SaveLoopPlay
 * to runOnDispatcher, then only logs the outcome. A failure is neither thrown nor returned, so
 * load completes normally and callers see only an error log with its code and message.
 */
package app.ads

import adreport.RequestDefaultConfig
import adreport.SaveLoopPlay
import app.concurrent.runOnDispatcher
import app.log.LogUtil
import app.result.ErrorState
import app.result.SuccessState
import ad.report.AdRepositoryProvider

class AdLoopConfigLoader {

    suspend fun load() {
        LogUtil.debug(TAG, "start to loadAdLoopConfig ")

        val result = runOnDispatcher(
            RequestDefaultConfig(AdRepositoryProvider.get()),
            SaveLoopPlay()
        )
        when (result) {
            is SuccessState -> LogUtil.debug(TAG, "loadAdLoopConfig success")
            is ErrorState -> {
                LogUtil.debug(
                    TAG,
                    "loadAdLoopConfig error, code ${result.error.errorCode}, msg ${result.error.errorMessage}",
                )
            }
        }
    }

    private companion object {
        const val TAG = "CJAdSdk.Init"
    }
}
