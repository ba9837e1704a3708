package adreport

import com.ralterix.android.ad.repository.localcache.AdLocalCache

/** Asks the ad server for the ad switch (ad/getAdSwitchV6) with the device's ids. */
class CollectDeviceInfo(
    private val owner: AdRepository,
) : suspend () -> Any? {
    override suspend fun invoke() = owner.api.getAdSwitch(
        mapOf("oaid" to AdLocalCache.oaid, "androidId" to AdLocalCache.androidId),
    )
}
