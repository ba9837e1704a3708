package adreport

import com.ralterix.android.ad.repository.localcache.AdLocalCache

/** Asks the ad server for the ad switch (ad/getAdSwitchV6) with the OAID just read. */
class ReportDeviceInfo(
    private val owner: AdRepository,
    private val oaid: String,
) : suspend () -> Any? {
    override suspend fun invoke() = owner.api.getAdSwitchSecondary(
        mapOf("oaid" to oaid, "androidId" to AdLocalCache.androidId),
    )
}
