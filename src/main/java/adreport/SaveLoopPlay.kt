/*
 * Writes the four loop-play patterns from a getLoopPlayConfig reply into AdLoopPlayCache.
 */
package adreport

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import com.ralterix.android.ad.repository.model.AdLoopPlayBean

/** Keeps the loop-play patterns in AdLoopPlayCache; a missing pattern is kept empty. */
class SaveLoopPlay : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(it: ApiResponse<*>) {
        // Data that is missing or is not an AdLoopPlayBean leaves all four patterns unchanged. A
        // null pattern inside a bean is instead stored as empty.
        val bean = it.data as? AdLoopPlayBean ?: return
        AdLoopPlayCache.feedLoopPlay = bean.feedLoopPlay.orEmpty()
        AdLoopPlayCache.insertLoopPlay = bean.insertLoopPlay.orEmpty()
        AdLoopPlayCache.splashLoopPlay = bean.splashLoopPlay.orEmpty()
        AdLoopPlayCache.videoLoopPlay = bean.videoLoopPlay.orEmpty()
    }
}
