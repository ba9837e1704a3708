/*
 * Loads a local splash ad. A failed cache check skips loading with code 200; otherwise an
 * EmptyReportSync over the ad repository runs through runOnDispatcher, and the returned state
 * becomes the result. A SuccessState's data is cast to SplashBean and wrapped in LocalSplashAd,
 * and an ErrorState becomes code -5 carrying the error's message.
 */
package ad.splash

import ad.report.AdRepositoryProvider
import adreport.EmptyReportSync
import android.app.Activity
import app.ads.AdLoadResult
import app.ads.AdLoader
import app.ads.ErrorInfo
import app.ads.SuccessResult
import app.concurrent.runOnDispatcher
import app.log.LogUtil
import app.result.ErrorState
import app.result.BusinessException
import app.result.SuccessState
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.repository.model.SplashBean

class LocalSplashLoader : AdLoader {
    override suspend fun load(activity: Activity): AdLoadResult {
        if (!AdLoopPlayCache.canLoadLocalSplash()) {
            LogUtil.debug("CJAdSdk.AdLoad.Feed", "local splash ad can not load this time. skip.")
            return ErrorInfo(200, "local splash ad can not load this time. skip.")
        }
        LogUtil.debug("CJAdSdk.AdLoad.Feed", "start to local random splash ad.")
        val dataResults = runOnDispatcher(EmptyReportSync(AdRepositoryProvider.get()))
        // Only SuccessState and ErrorState map to results; any other state throws
        // IllegalStateException.
        return when (dataResults) {
            is SuccessState -> {
                LogUtil.debug("CJAdSdk.AdLoad.Feed", "local random splash ad load success.")
                // The cast throws if the success data is not a SplashBean.
                SuccessResult(LocalSplashAd(dataResults.data as SplashBean))
            }
            is ErrorState -> {
                val errorThrowable: BusinessException = dataResults.error
                LogUtil.debug("CJAdSdk.AdLoad.Feed", "local random random splash ad load failed, code ${errorThrowable.errorCode}, message ${errorThrowable.errorMessage}")
                ErrorInfo(-5, errorThrowable.errorMessage)
            }
            else -> { throw IllegalStateException("should not reached.") }
        }
    }
}
