package adreport

import com.ralterix.android.ad.repository.localcache.AdLocalCache

class ReportTotalCpm(
    private val owner: AdRepository,
    private val channel: String,
) : suspend () -> Any? {
    /**
     * The launch report: the server answers with the activation plan (a ReportBehaviorBean).
     */
    override suspend fun invoke() = owner.api.reportLaunch(
        hashMapOf(
            "oaid" to AdLocalCache.oaid,
            "channel" to channel,
            "totalCpm" to AdLocalCache.totalCpm.toString(),
        ),
    )
}
