/*
 * A suspend response callback that sets AdLocalCache.accessCpmReported to true, whatever the
 * response holds.
 */
package adreport

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class SetAccessCpmReported : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(
        response: ApiResponse<*>,
    ) {
        AdLocalCache.accessCpmReported = true
    }
}
