package adreport

import app.ads.AdSdk
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.File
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

            // Device details go out only while sysInfoReported is false; afterwards only oaid and
            // businessId are sent.
            if (AdLocalCache.sysInfoReported.not()) {
                // 系统信息上报
                put("cpuName", CpuDataNativeProvider.getCpuName().orEmpty())
                put("isRooted", flag(isDeviceRooted()))
                // Status is read once, so both charging fields come from one snapshot.
                val status = AdSdk.getAppContext().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                put("isCharging", flag(status?.getIntExtra(BatteryManager.EXTRA_STATUS, -1).let { it == BatteryManager.BATTERY_STATUS_CHARGING || it == BatteryManager.BATTERY_STATUS_FULL }))
                put("chargingType", (status?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1).toString())
                put("adbEnabled", flag(Settings.Global.getInt(AdSdk.getAppContext().contentResolver, Settings.Global.ADB_ENABLED, 0) > 0))
                put("hasSimCard", flag(hasSimCard(AdSdk.getAppContext())))
                put("hasVpn", flag(isVpnActive(AdSdk.getAppContext())))
                put("hasProxy", flag(!System.getProperty("http.proxyHost").isNullOrEmpty()))
            }
        },
    )
}

// The device checks of com.bumptech.glide.AppUtils (isDeviceRooted, hasSimCard, isVpnActive), which does not compile yet:
// point these calls at AppUtils/DeviceUtils.getBatteryStatus once it does, and drop these.
private fun flag(value: Boolean) = if (value) "1" else "0"

private fun isDeviceRooted() = Build.TAGS?.contains("test-keys") == true ||
    listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }

private fun hasSimCard(context: Context) = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState
    .let { it != TelephonyManager.SIM_STATE_ABSENT && it != TelephonyManager.SIM_STATE_UNKNOWN }

private fun isVpnActive(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.getNetworkCapabilities(manager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}
