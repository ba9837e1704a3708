/*
 * Decides whether a splash ad load may begin for the manager's current activity. If the activity
 * is gone, or it is not SplashLaunchable and the local cache forbids showing, the state is reset.
 * Otherwise the state becomes LoadingState. For a non-launchable activity, which counts as a hot
 * launch, it also starts HotSplashAdLauncherActivity.
 */
package ad.splash

import android.content.Intent
import app.log.LogUtil
import com.ralterix.android.ad.core.splash.HotSplashAdLauncherActivity
import com.ralterix.android.ad.core.splash.SplashAdManager
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class SplashLoadCoroutine(private val manager: SplashAdManager) {
    fun run() {
        val activity = manager.currentActivityRef.get()
        if (activity == null) {
            manager.resetState()
            return
        }
        // A SplashLaunchable activity skips the cache check entirely.
        if (activity is SplashLaunchable || AdLocalCache.canShowSplashAd()) {
            manager.setState(LoadingState)
            // coldLaunch is true only when the current activity is SplashLaunchable, so a load
            // allowed by the cache alone is treated as hot.
            val coldLaunch = manager.currentActivityRef.get() is SplashLaunchable
            LogUtil.debug(
                "CJAdSdk.AdLoad.Splash",
                "SplashAdManager start to loadSplashAd , coldLaunch $coldLaunch , from activity ${activity.javaClass.name}"
            )
            if (!coldLaunch) {
                val intent = Intent(activity, HotSplashAdLauncherActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        } else {
            manager.resetState()
        }
    }
}
