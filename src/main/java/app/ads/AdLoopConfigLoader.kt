package app.ads

import adreport.RequestDefaultConfig
import adreport.SaveLoopPlay
import app.ad.AdSdkCore
import app.log.LogUtil
import app.result.ErrorState
import app.result.SuccessState
import ad.report.AdRepositoryProvider

/**
 * Runs RequestDefaultConfig and then SaveLoopPlay through AdSdkCore. A failure is only logged,
 * never thrown, so callers cannot tell success from failure.
 */
class AdLoopConfigLoader {

    suspend fun load() {
        LogUtil.debug(TAG, "start to loadAdLoopConfig ")

        val result = AdSdkCore.run(
            RequestDefaultConfig(AdRepositoryProvider.getRepository()),
            SaveLoopPlay()
        )
        when (result) {
            is SuccessState -> LogUtil.debug(TAG, "loadAdLoopConfig success")
            is ErrorState -> {
                LogUtil.debug(
                    TAG,
                    "loadAdLoopConfig error, code ${result.error.code}, msg ${result.error.message}",
                )
            }
        }
    }

    private companion object {
        const val TAG = "CJAdSdk.Init"
    }
}
