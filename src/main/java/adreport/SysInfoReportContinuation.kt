package adreport

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class SysInfoReportContinuation {
    /**
     * Marks system info reported without inspecting the response.
     */
    suspend operator fun invoke(it: ApiResponse<*>) {
        AdLocalCache.isSysInfoReported = true
    }
}
