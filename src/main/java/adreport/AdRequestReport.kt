/*
 * Sends a CPM report for one ad position as a suspend lambda through owner.api.reportCpm. It
 * carries the same first five fields as the error report, without event type, request id or error
 * code.
 */
package adreport

import ad.report.AdInfo
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class AdRequestReport(
    private val owner: AdRepository,
    private val cpm: Int,
    private val adNetworkPlatformId: String,
    private val adPosition: AdInfo,
) : suspend () -> Any? {
    override suspend fun invoke() = owner.api.reportCpm(
        hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "customerId" to "0",
            "cpm" to cpm.toString(),
            "adNetworkPlatformId" to adNetworkPlatformId,
            "adPosition" to adPosition.position,
        ),
    )
}
