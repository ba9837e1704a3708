/*
 * Loads a locally served feed ad. It first asks AdLoopPlayCache whether a local feed may be shown
 * now. It then runs RequestFallbackConfig against the repository through runOnDispatcher and maps
 * the state to an AdLoadResult: success wraps the data in LocalFeedAdHolder, and failure becomes
 * ErrorInfo.
 */
package ad.feed

import android.app.Activity
import adreport.RequestFallbackConfig
import ad.report.AdRepositoryProvider
import app.ads.AdLoadResult
import app.ads.AdLoader
import app.ads.ErrorInfo
import app.ads.SuccessResult
import app.concurrent.runOnDispatcher
import app.log.LogUtil
import app.result.ErrorState
import app.result.SuccessState
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.repository.model.FeedBean

class LocalFeedLoader : AdLoader {

    override suspend fun load(activity: Activity): AdLoadResult {
        if (!AdLoopPlayCache.canLoadLocalFeed()) {
            val msg = "local feed ad can not load this time. skip."
            LogUtil.debug("CJAdSdk.AdLoad.Feed", msg)
            // When the gate refuses, code 200 is returned without touching the repository.
            return ErrorInfo(200, msg)
        }
        LogUtil.debug("CJAdSdk.AdLoad.Feed", "start to local random feed.")
        val adRepository = AdRepositoryProvider.get()
        return when (val result = runOnDispatcher(RequestFallbackConfig(adRepository))) {
            is SuccessState -> SuccessResult(LocalFeedAdHolder(result.data as FeedBean)).also {
                LogUtil.debug("CJAdSdk.AdLoad.Feed", "local random feed load success.")
            }

            is ErrorState -> {
                result.error.run {
                    LogUtil.debug("CJAdSdk.AdLoad.Feed", "local random feed load failed, code $errorCode, message $errorMessage")
                    // The repository's own errorCode is only logged, so callers always get -5
                    // together with the repository's message.
                    val adCode = -5
                    ErrorInfo(adCode, errorMessage)
                }
            }

            else -> throw IllegalStateException("should not reached.")
        }
    }

}
