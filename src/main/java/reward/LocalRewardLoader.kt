package reward

import ad.report.AdRepositoryProvider
import adreport.EmptyReportSend
import android.app.Activity
import app.ads.AdLoadResult
import app.ads.AdLoader
import app.ads.ErrorInfo
import app.ads.SuccessResult
import app.concurrent.runOnDispatcher
import app.result.ErrorState
import app.result.SuccessState
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.repository.model.VideoBean

/**
 * Loads a local reward video from app/ad/randomAdVideo, when the video loop-play pattern allows it
 * (else code 200, which the runner takes as a reward).
 */
class LocalRewardLoader : AdLoader {
    override suspend fun load(activity: Activity): AdLoadResult {
        if (!AdLoopPlayCache.canLoadLocalReward()) {
            return ErrorInfo(200, "local reward ad can not load this time. skip.")
        }
        return when (val result = runOnDispatcher(EmptyReportSend(AdRepositoryProvider.get()))) {
            is SuccessState -> SuccessResult(VideoRewardAd(result.data as VideoBean))
            is ErrorState -> ErrorInfo(-5, result.error.errorMessage)
            else -> throw IllegalStateException("should not reached.")
        }
    }
}
