/*
 * Opens an ad's target by its jump type: "1" shows the URL in the in-app ad web page, "2" treats
 * the URL as a package name and launches that app or else its store page, and "3" hands the URL to
 * any app that can view it. For "2", the store is picked by the ad config's forced channel first,
 * then by the device brand, then by two fallback stores if they are installed. Failures in "2" end
 * in a log line and a short toast. Any other jump type does nothing.
 */
package com.bumptech.glide

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.ads.AdSdk
import app.channel.ChannelInfo
import com.ralterix.android.ad.activity.AdWebViewActivity
import market.BusinessIdLoader
import java.util.Locale

/** The ad jump dispatcher, moved here from AppUtils (whose other members are library internals left out of the build). */
object AdJump {
    /**
     * 根据跳转类型打开网页、应用市场或外部链接
     */
    @JvmStatic
    fun handleJump(context: Context, jumpType: String, jumpUrl: String) {
        when (jumpType) {
            "1" -> {
                // Unlike the launch intent below, no new-task flag is added here, so the caller's
                // context starts the page as it is.
                val intent = Intent(context, AdWebViewActivity::class.java)
                intent.putExtra("url", jumpUrl)
                context.startActivity(intent)
            }

            "2" -> {
                // Creates the shared loader on first use; later calls reuse that one instance.
                if (BusinessIdLoader.instance == null) {
                    BusinessIdLoader.instance = BusinessIdLoader(22)
                }
                try {
                    // For type "2" jumpUrl is a package name: when that app is installed, its
                    // launch intent opens it and no store is involved.
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(jumpUrl)
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(launchIntent)
                        return
                    }
                    val config = AdSdk.getAdConfig()
                    // The channel provider is cast to ChannelInfo; another provider type throws
                    // ClassCastException, which the general catch below turns into the failure
                    // toast.
                    val channel = (config.channelInfoProvider as ChannelInfo).channel()
                    val channels = HashSet<String?>()
                    channels.add("001")
                    channels.add("002")
                    channels.add("003")
                    channels.add("004")
                    channels.add("005")
                    // A forced channel wins over the brand lookup. For example, channel "005" with
                    // the flag set opens the store page in its fixed market package and returns
                    // without reading the brand; "002" to "004" pass an empty package.
                    if (config.marketLinkForceUseChannel && channels.contains(channel)) {
                        when (channel) {
                            "001" -> BusinessIdLoader.openMarket(context, jumpUrl, "com.oppo.market")
                            "002" -> BusinessIdLoader.openMarket(context, jumpUrl, "")
                            "003" -> BusinessIdLoader.openMarket(context, jumpUrl, "")
                            "004" -> BusinessIdLoader.openMarket(context, jumpUrl, "")
                            "005" -> BusinessIdLoader.openMarket(context, jumpUrl, "com.hihonor.appmarket")
                        }
                        return
                    }
                    // Upper-cased so the brand lookup sees one case whatever the device reports.
                    val brand = Build.BRAND.uppercase(Locale.getDefault())
                    if (TextUtils.isEmpty(brand)) {
                        Log.e("MarketUtils", "\u6ca1\u6709\u8bfb\u53d6\u5230\u624b\u673a\u5382\u5546~~")
                        Toast.makeText(
                            context,
                            "\u8df3\u8f6c\u5931\u8d25\uff0c\u8bf7\u5c1d\u8bd5\u8fdb\u5165\u5e94\u7528\u5546\u5e97\u4e0b\u8f7d\u5e94\u7528",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    val marketPackage = BusinessIdLoader.marketPackageFor(brand)
                    // An empty package from the brand lookup means no store is known for this
                    // brand. Two fallback stores are then tried in order, and if neither is
                    // installed, openMarket still runs with the empty package.
                    if (marketPackage.isEmpty()) {
                        if (BusinessIdLoader.isInstalled(context, "com.baidu.appsearch")) {
                            BusinessIdLoader.openMarket(context, jumpUrl, "com.baidu.appsearch")
                            return
                        }
                        if (BusinessIdLoader.isInstalled(context, "com.tencent.android.qqdownloader")) {
                            BusinessIdLoader.openMarket(context, jumpUrl, "com.tencent.android.qqdownloader")
                            return
                        }
                    }
                    BusinessIdLoader.openMarket(context, jumpUrl, marketPackage)
                } catch (e: ActivityNotFoundException) {
                    Log.e("MarketUtils", "\u8981\u8df3\u8f6c\u7684\u5e94\u7528\u5e02\u573a\u4e0d\u5b58\u5728!")
                    Toast.makeText(
                        context,
                        "\u8df3\u8f6c\u5931\u8d25\uff0c\u8bf7\u5c1d\u8bd5\u8fdb\u5165\u5e94\u7528\u5546\u5e97\u4e0b\u8f7d\u5e94\u7528",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    Log.e("MarketUtils", "" + e.message)
                    Toast.makeText(
                        context,
                        "\u8df3\u8f6c\u5931\u8d25\uff0c\u8bf7\u5c1d\u8bd5\u8fdb\u5165\u5e94\u7528\u5546\u5e97\u4e0b\u8f7d\u5e94\u7528",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            "3" -> {
                // Any string Uri.parse accepts goes through; if no app handles it, only a log line
                // is written and the user sees nothing.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(jumpUrl)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("AdJump", "" + e.message)
                }
            }
        }
    }
}
