/*
 * Loads one feed ad through AdLoader for the given activity; on success it hands the
 * LocalFeedAdHolder to onFeedLoaded before render attaches the close handler, and on error it only
 * calls onFeedFailed.
 */
package app.ads

import android.app.Activity
import ad.feed.LocalFeedAdHolder

class FeedAdLoader2(
    private val loader: AdLoader,
    private val activity: Activity,
    private val onFeedLoaded: (LocalFeedAdHolder) -> Unit,
    private val adHolder: AdFailure,
    private val listener: AdCloseHandler,
    private val onFeedFailed: () -> Unit,
) {

    suspend fun run() {
        when (val load = loader.load(activity)) {
            is SuccessResult -> {
                val feedLocalFeedAdHolder = load.ad
                onFeedLoaded(feedLocalFeedAdHolder as LocalFeedAdHolder)
                adHolder.render(feedLocalFeedAdHolder, listener)
            }
            is ErrorInfo -> {
                onFeedFailed()
            }
        }
    }
}
