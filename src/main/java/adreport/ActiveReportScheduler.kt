/*
 * Acts as a suspend callback that ignores the API response it gets, marks the active report as
 * sent and stores a time one calendar day later in reActiveReportTime.
 */
package adreport

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import java.util.Calendar

class ActiveReportScheduler : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(
        response: ApiResponse<*>,
    ) {
        AdLocalCache.activeReported = true
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Adding one DATE unit keeps the local time of day, so a call at 09:30 on the 31st stores
        // 09:30 on the 1st of the next month.
        calendar.add(Calendar.DATE, 1)
        AdLocalCache.reActiveReportTime = calendar.timeInMillis
    }
}
