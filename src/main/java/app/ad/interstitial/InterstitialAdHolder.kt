/*
 * Loads a local interstitial for AdLoader. It checks the insert loop-play gate, fetches an
 * InsertBean from the ad server on the IO dispatcher and wraps it in an InsertAdWrapper for
 * InterstitialAdShower to show.
 */
package app.ad.interstitial

import ad.report.AdRepositoryProvider
import adreport.EmptyReportFlush
import android.app.Activity
import app.ads.AdLoadResult
import app.ads.AdLoader
import app.ads.ErrorInfo
import app.ads.SuccessResult
import app.concurrent.runOnDispatcher
import app.log.LogUtil
import app.result.ErrorState
import app.result.SuccessState
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.repository.model.InsertBean

/**
 * Loads a local interstitial from app/ad/randomAdInsert, when the insert loop-play pattern allows
 * it (else code 200, as the local splash does).
 */
class InterstitialAdHolder : AdLoader {
    override suspend fun load(activity: Activity): AdLoadResult {
        // Code 200 here means the pattern skipped this load, not that it succeeded; no request is
        // sent.
        if (!AdLoopPlayCache.canLoadLocalInsert()) {
            return ErrorInfo(200, "local insert ad can not load this time. skip.")
        }
        // runOnDispatcher gives a SuccessState or an ErrorState, and the SuccessState's data is
        // taken as an InsertBean.
        return when (val result = runOnDispatcher(EmptyReportFlush(AdRepositoryProvider.get()))) {
            is SuccessState -> SuccessResult(InsertAdWrapper(result.data as InsertBean))
            is ErrorState -> {
                LogUtil.debug("CJAdSdk.AdLoad.Insert", "local insert ad load failed, ${result.error.errorMessage}")
                // Server and network failures become code -5 with the ErrorState's message.
                ErrorInfo(-5, result.error.errorMessage)
            }
            else -> throw IllegalStateException("should not reached.")
        }
    }
}
