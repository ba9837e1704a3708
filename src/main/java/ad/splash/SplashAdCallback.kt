/*
 * Handles a splash ad event for the launcher page in one of two modes, chosen by the action code.
 * Action 0 keeps the loaded ad on the page and posts LoadSuccess to the splash manager. Any other
 * action posts the shown event and stores the show time. For launch type 0 it then may start
 * interstitial preloading and cancels the splash view animator.
 */
package ad.splash

import app.ads.AdData2
import app.ads.AdLoader2
import app.ads.AdSdk
import app.ads.PreloadInterstitialLambda
import app.log.LogUtil
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class SplashAdCallback(private val page: SplashAdLauncherActivity, private val action: Int) : (AdData2) -> Unit {
    override operator fun invoke(obj: AdData2) {
        when (action) {
            0 -> {
                LogUtil.debug("CJAdSdk.AdLoad.Splash", "splash ad loaded ")
                // The page holds the ad only through a weak reference, so it can be collected and
                // later reads may find it gone.
                page.adRef = WeakReference(obj)
                AdSdk.splashAdManager.postEvent(LoadSuccess(obj))
            }

            else -> {
                AdSdk.splashAdManager.postEvent(AdShownEvent)
                AdLocalCache.setSplashAdShowTime(System.currentTimeMillis())
                LogUtil.debug("CJAdSdk.AdLoad.Splash", "splash ad showed.")
                if (page.splashAdViewModel.launchType == 0) {
                    // Preloading needs both an initialized SDK and a user who is not blacklisted.
                    // It runs in the loader's scope, so it is not tied to this page.
                    if (AdSdk.isSdkInitialized && !AdSdk.isBlacklisted) {
                        LogUtil.debug("CJAdSdk.AdLoad", "start to preload InterstitialAd")
                        AdLoader2.scope.launch {
                            PreloadInterstitialLambda(page).run()
                        }
                    }
                    // The animator is cancelled only for launch type 0, whether or not preloading
                    // started.
                    page.splashAdView.animator?.cancel()
                }
            }
        }
    }
}
