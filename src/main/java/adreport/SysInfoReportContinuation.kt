/*
 * Marks system info as reported once a report call completes, ignoring the response contents.
 */
package adreport

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class SysInfoReportContinuation : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(it: ApiResponse<*>) {
        AdLocalCache.sysInfoReported = true
    }
}
