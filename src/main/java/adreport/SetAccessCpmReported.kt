package adreport

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class SetAccessCpmReported {
    suspend operator fun invoke(
        response: ApiResponse<com.ralterix.android.ad.entity.DeviceAccessResp>,
    ) {
        // The response is never read; invoking always sets the flag.
        AdLocalCache.accessCpmReported = true
    }
}
