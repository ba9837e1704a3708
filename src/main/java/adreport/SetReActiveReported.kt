package adreport

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class SetReActiveReported {
    suspend operator fun invoke(
        response: ApiResponse<com.ralterix.android.ad.entity.DeviceReActiveResp>,
    ) {
        // The response is never read; invoking always sets the flag.
        AdLocalCache.reActiveReported = true
    }
}
