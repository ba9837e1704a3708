/*
 * Reports behavior event type "2" with the cached oaid and total CPM through
 * owner.api.reportBehavior, returning its result.
 */
package adreport

import com.ralterix.android.ad.repository.localcache.AdLocalCache

class CpmEventReport2(
    private val owner: AdRepository,
) : suspend () -> Any? {
    /**
     * totalCpm is read from AdLocalCache when invoked, not when this object is built.
     */
    override suspend fun invoke() = owner.api.reportBehavior(
        hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "eventType" to "2",
            "totalCpm" to AdLocalCache.totalCpm.toString(),
        ),
    )
}
