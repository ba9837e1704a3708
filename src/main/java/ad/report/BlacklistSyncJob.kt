/*
 * Fetches the blacklist through BlackListRequest, using the repository from AdRepositoryProvider,
 * and passes the result to BlackStatusUpdater through runOnDispatcher. It then logs either the
 * resulting AdConfigCache.isBlack or the error code and message.
 */
package ad.report

import adreport.BlackListRequest
import adreport.BlackStatusUpdater
import app.concurrent.runOnDispatcher
import app.log.LogUtil
import app.result.ErrorState
import app.result.SuccessState
import com.ralterix.android.ad.repository.localcache.AdConfigCache

/**
 * Refreshes the ad blacklist state and logs the outcome.
 */
object BlacklistSyncJob {
    suspend fun run() {
        val repository = AdRepositoryProvider.get()
        val state = runOnDispatcher(
            BlackListRequest(repository),
            BlackStatusUpdater()
        )
        // A state that is neither SuccessState nor ErrorState is not logged.
        if (state is SuccessState) {
            LogUtil.debug("CJAdSdk.Init", "更新黑名单成功， isBlack ${AdConfigCache.isBlack}")
        } else if (state is ErrorState) {
            LogUtil.info("CJAdSdk.Init", "更新黑名单失败。 code:${state.error.errorCode}, message ${state.error.errorMessage}")
        }
    }
}
