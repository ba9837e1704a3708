package market

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The ad business id as a small floating tip over an activity's content, and the app-store helper kept by App's
 * utility setup (type 14) and by the ad jump (type 22): opens an app's store page, in the store of the phone's brand.
 */
class BusinessIdLoader(val type: Int) {
    companion object {
        private const val TIP_TAG = "businessIdTip"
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

        /** Updates the activity's tip with the id; shows a new one only when showTip is set. No id, no tip. */
        fun load(activity: Activity, businessId: String, showTip: Boolean) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            val tip = content.findViewWithTag<TextView>(TIP_TAG)
            if (businessId.isEmpty() || (tip == null && !showTip)) return
            (tip ?: TextView(activity).also {
                it.tag = TIP_TAG
                content.addView(it, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
            }).text = businessId
        }

        /** The tip over an ad that has just shown. */
        fun record(activity: Activity, businessId: String, showTip: Boolean) = load(activity, businessId, showTip)
    }
}
