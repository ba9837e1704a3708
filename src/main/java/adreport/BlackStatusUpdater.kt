/*
 * Copies the black flag from a blacklist response into the config cache.
 */
package adreport

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.model.BlackBean

class BlackStatusUpdater : suspend (ApiResponse<*>) -> Unit {
    override suspend fun invoke(it: ApiResponse<*>) {
        // Throws if data is null or not a BlackBean.
        val blackBean = it.data as BlackBean

        AdConfigCache.isBlack = blackBean.isBlack == "1"
    }
}
