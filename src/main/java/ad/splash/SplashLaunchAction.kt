/*
 * Reacts to each state from the splash flow. AdInitReady gives the activity's onSplashResult a
 * SplashConsentHandler plus whether the channel equals "003". AdInitDone logs launch_splash with
 * the channel and then loads the splash ad, and other states are ignored. SplashConsentHandler
 * records agreement or ends the process.
 */
package ad.splash

import app.ads.ActionHandler
import app.ads.AdInitDone
import app.ads.AdInitReady
import app.ads.AdResultCallback
import app.ads.AdSdk
import app.channel.ChannelInfo

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import kotlin.system.exitProcess

class SplashLaunchAction(private val activity: SplashAdLauncherActivity) {
    suspend operator fun invoke(resultState: AdResultCallback) {
        when (resultState) {
            is AdInitReady -> {
                activity.onSplashResult(
                    SplashConsentHandler(),
                    (AdSdk.getAdConfig().channelInfoProvider as ChannelInfo).channel() == "003"
                )
            }
            is AdInitDone -> {
                // The launch_splash event is sent only once UMConfigure.isInit is true.
                if (UMConfigure.isInit) {
                    MobclickAgent.onEvent(
                        activity,
                        "launch_splash",
                        (AdSdk.getAdConfig().channelInfoProvider as ChannelInfo).channel()
                    )
                }
                // The splash ad loads whether or not the analytics event was sent.
                SplashAdLauncherActivity.loadSplashAd(activity)
            }
            else -> {}
        }
    }
}

/** The splash privacy dialog's chain: agreeing keeps the consent (the ad SDK then starts), refusing ends the app. */
class SplashConsentHandler : ActionHandler {
    override fun onAccept(afterCall: () -> Any?) {
        // Stored before afterCall so that whatever afterCall starts already sees the agreement.
        AdLocalCache.isPrivacyAgree = true
        afterCall()
    }

    override fun killApp() {
        // Kills this process by pid; if execution still reaches exitProcess, it exits with status
        // 0.
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }
}
