/*
 * Loads one feed ad for an Activity and hands it on. On success the ad must be a TtFeedAdHolder,
 * or the cast throws; it goes to onLoaded first and then to adCallback.render with isShownLoop. On
 * ErrorInfo only onFailed runs, and any other result does nothing.
 */
package app.ads

import ad.feed.TtFeedAdHolder
import android.app.Activity

/**
 * feed 流广告加载
 *
 * @property loader
 * @property activity
 * @property onLoaded
 * @property onFailed
 */
class FeedLoadLambda(
    private val loader: AdLoader,
    private val activity: Activity,
    private val onLoaded: (TtFeedAdHolder) -> Unit,
    private val adCallback: AdFailure,
    private val isShownLoop: AdCloseHandler,
    private val onFailed: () -> Unit,
) {
    suspend operator fun invoke() {
        when (val loadResult = loader.load(activity)) {
            is SuccessResult -> {
                val feedAd = loadResult.ad as TtFeedAdHolder
                onLoaded(feedAd)
                adCallback.render(feedAd, isShownLoop)
            }

            is ErrorInfo -> {
                onFailed()
            }
        }
    }
}
