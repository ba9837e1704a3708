package loader

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * The app-store helper kept by App's utility setup (type 14) and by the ad jump (type 22): opens an app's
 * store page, in the store of the phone's brand when one is known.
 */
class BusinessIdLoader(val type: Int) {
    companion object {
        @JvmField
        var instance: BusinessIdLoader? = null

        private val brandMarkets = mapOf(
            "HUAWEI" to "com.huawei.appmarket", "HONOR" to "com.hihonor.appmarket", "OPPO" to "com.oppo.market",
            "REALME" to "com.oppo.market", "ONEPLUS" to "com.oppo.market", "VIVO" to "com.bbk.appstore",
            "XIAOMI" to "com.xiaomi.market", "REDMI" to "com.xiaomi.market", "MEIZU" to "com.meizu.mstore",
            "SAMSUNG" to "com.sec.android.app.samsungapps",
        )

        /** The store package for an upper-case brand, "" when none is known. */
        fun marketPackageFor(brand: String): String = brandMarkets[brand] ?: ""

        fun isInstalled(context: Context, packageName: String): Boolean = try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        /** Opens market://details for [appPackage], in [marketPackage] unless it is "". */
        fun openMarket(context: Context, appPackage: String, marketPackage: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage"))
            if (marketPackage.isNotEmpty()) intent.setPackage(marketPackage)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
