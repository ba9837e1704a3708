/*
 * Copies the launch report's activation plan into ReportBehaviorCache one field at a time, but
 * only when the reply's data is a ReportBehaviorBean.
 */
package adreport

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache
import com.ralterix.android.ad.repository.model.ReportBehaviorBean

class SaveBehaviorReport : suspend (ApiResponse<*>) -> Unit {
    /**
     * Keeps the plan of the launch report in ReportBehaviorCache; an empty answer keeps the old plan.
     */
    override suspend fun invoke(response: ApiResponse<*>) {
        // Null data, or data of another type, returns before the first write, so the cache is
        // never updated in part.
        val bean = response.data as? ReportBehaviorBean ?: return
        // Each bean value is stored as it is, with no check or merge against the cached value.
        ReportBehaviorCache.cpmComplete = bean.cpmComplete
        ReportBehaviorCache.activatePlan = bean.activatePlan
        ReportBehaviorCache.delayActivateCpm = bean.delayActivateCpm
        ReportBehaviorCache.lowSplashCpmFilter = bean.lowSplashCpmFilter
        ReportBehaviorCache.topAdCount = bean.topAdCount
        ReportBehaviorCache.adValueCount = bean.adValueCount
        ReportBehaviorCache.splashCpmValue = bean.splashCpmValue
        ReportBehaviorCache.videoCpmValue = bean.videoCpmValue
        ReportBehaviorCache.insertCpmValue = bean.insertCpmValue
        ReportBehaviorCache.feedCpmValue = bean.feedCpmValue
    }
}
