/*
 * Sends a blacklist check as a suspend lambda, posting the cached OAID, business id, black type
 * and black flag as string fields, and returns the API response.
 */
package adreport

import com.ralterix.android.ad.network.ApiResponse
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class BlackListRequest(
    private val parent: AdRepository
) : suspend () -> Any? {
    override suspend fun invoke(): ApiResponse<*> {
        val map = HashMap<String, String>()
        map["oaid"] = AdLocalCache.oaid
        map["businessId"] = AdConfigCache.businessId
        map["blackType"] = AdConfigCache.blackType
        // The flag goes out as "1" or "0", the same encoding BlackStatusUpdater reads back.
        if (AdConfigCache.isBlack) {
            map["isBlack"] = "1"
        } else {
            map["isBlack"] = "0"
        }
        return AdRepository.getAdApi(parent).checkOaidBlacklist(map)
    }
}
