package adreport

import app.ads.AdSdk
import com.bumptech.glide.c_2
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider

class SysInfoUpload(
    private val owner: AdRepository,
) : suspend () -> Any? {
    override suspend fun invoke() = owner.api.saveDeviceInfo(
        mutableMapOf<String, Any?>().apply {
            put("oaid", AdLocalCache.oaid)
            put("businessId", AdConfigCache.businessId)

            // Device details go out only while sysInfoReported is false; afterwards only oaid and
            // businessId are sent.
            if (AdLocalCache.sysInfoReported.not()) {
                // 系统信息上报
                put("cpuName", CpuDataNativeProvider.getCpuName())
                put("isRooted", c_2.e0(e.H()))
                // Status is read once, so both charging fields come from one snapshot.
                val status = d.z(AdSdk.getAppContext())
                put("isCharging", c_2.e0(status.isCharging))
                put("chargingType", status.chargingType.toString())
                put("adbEnabled", c_2.e0(e.F(AdSdk.getAppContext())))
                put("hasSimCard", c_2.e0(e.C(AdSdk.getAppContext())))
                put("hasVpn", c_2.e0(e.D(AdSdk.getAppContext())))
                put("hasProxy", c_2.e0(e.B(AdSdk.getAppContext())))
            }
        },
    )
}
