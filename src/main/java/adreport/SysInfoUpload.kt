/*
 * Uploads device information through owner.api.saveDeviceInfo as a suspend lambda, always sending
 * oaid and businessId. While AdLocalCache.sysInfoReported is false it adds CPU name, root,
 * battery, adb, SIM, VPN and proxy fields, with each Boolean encoded by flag as "1" or "0". The
 * map is built fresh on each call.
 */
package adreport

import app.ads.AdSdk
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.bumptech.glide.AppMembers
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider

class SysInfoUpload(
    private val owner: AdRepository,
) : suspend () -> Any? {
    override suspend fun invoke() = owner.api.saveDeviceInfo(
        mutableMapOf<String, String>().apply {
            put("oaid", AdLocalCache.oaid)
            put("businessId", AdConfigCache.businessId)

            // Once sysInfoReported is true, only the two identity fields are sent.
            if (AdLocalCache.sysInfoReported.not()) {
                // 系统信息上报
                put("cpuName", CpuDataNativeProvider.getCpuName().orEmpty())
                put("isRooted", flag(AppMembers.isDeviceRooted()))
                // Registering a null receiver for the sticky battery-changed broadcast returns the
                // last battery Intent without subscribing, and may return null.
                val status = AdSdk.getAppContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                // Both charging and full count as charging; if status is null the let receives
                // null, neither comparison holds and "0" is sent.
                put("isCharging", flag(status?.getIntExtra(BatteryManager.EXTRA_STATUS, -1).let { it == BatteryManager.BATTERY_STATUS_CHARGING || it == BatteryManager.BATTERY_STATUS_FULL }))
                // With no status Intent, or no plugged extra, the value falls back to -1 and is
                // sent as "-1".
                put("chargingType", (status?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1).toString())
                put("adbEnabled", flag(AppMembers.isAdbEnabled(AdSdk.getAppContext())))
                put("hasSimCard", flag(AppMembers.hasSimCard(AdSdk.getAppContext())))
                put("hasVpn", flag(AppMembers.isVpnActive(AdSdk.getAppContext())))
                put("hasProxy", flag(AppMembers.hasSystemProxy(AdSdk.getAppContext())))
            }
        },
    )
}

/**
 * Encodes true as "1" and false as "0" for the string-only parameter map.
 */
private fun flag(value: Boolean) = if (value) "1" else "0"
