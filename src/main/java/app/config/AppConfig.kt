/*
 * Holds the app's ad, channel, user id and splash settings: five collaborators and the app key
 * arrive through the constructor, and every other value is fixed in the class body. equals and
 * hashCode work over the same fifteen values, while toString builds a multi-line text dump.
 */
package app.config

import app.channel.ChannelInfo
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.utils.appClientKoin
import com.ralterix.videogallery.utils.appIdKoin
import com.ralterix.videogallery.utils.feedAdKoin
import com.ralterix.videogallery.utils.fullAdKoin
import com.ralterix.videogallery.utils.interstitialAdKoin
import com.ralterix.videogallery.utils.projectIdKoin
import com.ralterix.videogallery.utils.rewardAdKoin
import com.ralterix.videogallery.utils.splashAdKoin
import com.ralterix.videogallery.utils.versionKoin
import app.ads.AdParamsProvider
import app.ads.AdRepository
import app.ads.AdSessionRepository
import app.ads.SplashAdView

/**
 * With equals, hashCode and toString written out below, the data class generates only copy and
 * componentN from the six constructor values.
 */
data class AppConfig(
    val appInfoProvider: AdRepository,
    val adParamsProvider: AdParamsProvider,
    val channelInfoProvider: ChannelInfoProvider,
    val splashAdView: SplashAdView,
    val optionalProvider: AdSessionRepository?,
    val umengAppKey: String
) {
    /**
     * Taken from UserIdDefaults when the instance is built rather than passed in, yet still part
     * of equals and hashCode.
     */
    val userIdProvider: UserIdProvider = UserIdDefaults.defaultUserIdProvider
    /**
     * A fresh SplashConfig per instance, and the only property left out of equals and hashCode.
     */
    val splashConfig = SplashConfig()
    val accessPem = "com.ralterix.peoplefilm.cert.pem"
    val marketLinkForceUseChannel = false
    val alistEnabled: Boolean = false

    val installUninstallListen: Boolean = true

    val adInitStartTime: Long = 1677600000000L
    val adInitEndTime: Long = 1677600000000L

    /**
     * With start equal to end, the inclusive range in isOaidWindowOpen spans a single millisecond,
     * so it returns true only when the clock reads exactly this value.
     */
    val oaidStartTime: Long = 1677600000000L
    val oaidEndTime: Long = 1677600000000L

    /**
     * 判断当前时间是否在 OAID 的起始时间和结束时间之间
     *
     * 起始或结束时间为 0 时返回 false
     */
    fun isOaidWindowOpen(): Boolean {
        // Zero in either bound closes the window; without this check a zero start would let the
        // range cover every time up to the end value.
        if (oaidStartTime == 0L || oaidEndTime == 0L) {
            return false
        }
        val nowTime = System.currentTimeMillis()
        // Both ends count: with start 100 and end 200, a clock of 200 gives true and 201 gives
        // false.
        return nowTime in oaidStartTime..oaidEndTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppConfig) {
            return false
        }
        return appInfoProvider == other.appInfoProvider &&
                adParamsProvider == other.adParamsProvider &&
                userIdProvider == other.userIdProvider &&
                channelInfoProvider == other.channelInfoProvider &&
                splashAdView == other.splashAdView &&
                optionalProvider == other.optionalProvider &&
                accessPem == other.accessPem &&
                umengAppKey == other.umengAppKey &&
                marketLinkForceUseChannel == other.marketLinkForceUseChannel &&
                alistEnabled == other.alistEnabled &&
                installUninstallListen == other.installUninstallListen &&
                adInitStartTime == other.adInitStartTime &&
                adInitEndTime == other.adInitEndTime &&
                oaidStartTime == other.oaidStartTime &&
                oaidEndTime == other.oaidEndTime
    }

    /**
     * Folds the same fifteen values as equals with the usual multiply-by-31 step, a null
     * optionalProvider adding 0, so equal configs hash alike; a value added to equals must be
     * added here too.
     */
    override fun hashCode(): Int {
        var result = appInfoProvider.hashCode()
        result = 31 * result + adParamsProvider.hashCode()
        result = 31 * result + userIdProvider.hashCode()
        result = 31 * result + channelInfoProvider.hashCode()
        result = 31 * result + splashAdView.hashCode()
        result = 31 * result + (optionalProvider?.hashCode() ?: 0)
        result = 31 * result + accessPem.hashCode()
        result = 31 * result + umengAppKey.hashCode()
        result = 31 * result + marketLinkForceUseChannel.hashCode()
        result = 31 * result + alistEnabled.hashCode()
        result = 31 * result + installUninstallListen.hashCode()
        result = 31 * result + adInitStartTime.hashCode()
        result = 31 * result + adInitEndTime.hashCode()
        result = 31 * result + oaidStartTime.hashCode()
        result = 31 * result + oaidEndTime.hashCode()
        return result
    }

    override fun toString(): String {
        // Throws ClassCastException when channelInfoProvider is not a ChannelInfo, and reads the
        // app name through appInfoProvider.context; version, client, project and ad ids come from
        // imported top-level values rather than this instance, so any two configs print them
        // alike.
        return "appInfo ==> " +
                " appName: ${appInfoProvider.context.resources.getString(R.string.app_name)}," +
                " version : $versionKoin," +
                " appClient: $appClientKoin," +
                " projectId: $projectIdKoin" +
                "\n" +
                "adParams ==>" +
                " appId: $appIdKoin," +
                " splashAdId, $splashAdKoin," +
                " rewardAdId: $rewardAdKoin," +
                " insertAdId: $interstitialAdKoin," +
                " feedAdId: $feedAdKoin," +
                " fullAdId: $fullAdKoin" +
                "{}" +
                "\n" +
                "channelInfo ==>" +
                " channel: ${(channelInfoProvider as ChannelInfo).channel()}," +
                " realChannel: ${(channelInfoProvider as ChannelInfo).realChannel()}" +
                "\n" +
                "accessPem ==> $accessPem" +
                "\n" +
                "marketLinkForceUseChannel ==> $marketLinkForceUseChannel" +
                "\n" +
                "umengAppKey ==> $umengAppKey" +
                "\n" +
                "alist ==> $alistEnabled" +
                "\n" +
                "installUninstallListen ==> $installUninstallListen" +
                "\n" +
                "adInitStartTime ==> $adInitStartTime" +
                "\n" +
                "adInitEndTime ==> $adInitEndTime" +
                "\n" +
                "oaidStartTime ==> $oaidStartTime" +
                "\n" +
                "oaidEndTime ==> $oaidEndTime" +
                "\n"
    }
}
