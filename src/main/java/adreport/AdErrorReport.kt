/*
 * Sends one ad event's load-data report as a suspend lambda, building a parameter map from the
 * constructor values and the cached oaid, and returns whatever owner.api.reportLoadData returns.
 */
package adreport

import ad.report.AdEvent
import ad.report.AdInfo
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class AdErrorReport(
    private val owner: AdRepository,
    private val cpm: Int,
    private val adNetworkPlatformId: String,
    private val adPosition: AdInfo,
    private val eventType: AdEvent,
    private val requestId: String,
    private val errorCode: String,
) : suspend () -> Any? {
    /**
     * customerId is always the literal "0"; cpm and the event's numeric type become strings
     * through toString.
     */
    override suspend fun invoke() = owner.api.reportLoadData(
        hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "customerId" to "0",
            "cpm" to cpm.toString(),
            "adNetworkPlatformId" to adNetworkPlatformId,
            "adPosition" to adPosition.position,
            "eventType" to eventType.type.toString(),
            "requestId" to requestId,
            "errorCode" to errorCode,
        ),
    )
}
