/*
 * Handles hot-start splash ad callbacks: type 0 means the ad loaded and any other value means it
 * was shown, and invoke forwards the ad to HotSplashAdLauncherActivity and the splash ad manager.
 */
package ad.splash

import app.ads.AdData2
import app.ads.AdSdk
import app.log.LogUtil
import com.ralterix.android.ad.core.splash.HotSplashAdLauncherActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import java.lang.ref.WeakReference

/**
 * 热启动开屏广告事件处理器：type==0 为加载成功，其他为展示。
 */
class HotSplashAdHandler(
    private val activity: HotSplashAdLauncherActivity,
    private val type: Int
) : (AdData2) -> Unit {

    override fun invoke(ad: AdData2) {
        when (type) {
            0 -> {
                // Stored weakly so the activity's reference alone does not keep the ad reachable.
                activity.adRef = WeakReference(ad)
                AdSdk.getSplashAdManager().post(LoadSuccess(ad))
                LogUtil.debug("CJAdSdk.AdLoad.Splash", "hot splash ad onAdLoaded")
            }
            else -> {
                LogUtil.debug("CJAdSdk.AdLoad.Splash", "hot splash ad onAdShow")
                AdSdk.getSplashAdManager().post(AdShownEvent)
                AdLocalCache.setSplashAdShowTime(System.currentTimeMillis())
                activity.splashAdView.animator?.cancel()
            }
        }
    }
}
