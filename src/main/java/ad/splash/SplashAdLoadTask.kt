/*
 * Builds the splash ad request on the container's UI queue and hands it to the SDK, together with
 * a listener that resumes the loader's continuation. The size comes from the container and falls
 * back to screen metrics when the container reports zero, which means it has no layout yet. The
 * pixel size is passed unchanged as the image size and converted to rounded dp for the express
 * view.
 */
package ad.splash

import android.app.Activity
import android.provider.Settings
import app.ads.AdLoadResult
import app.log.AdUtils
import app.log.FeatureFlags
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ralterix.videogallery.utils.splashAdKoin
import kotlin.coroutines.Continuation

class SplashAdLoadTask(
    private val loader: SplashAdLoader,
    private val activity: Activity,
    private val adNative: TTAdNative,
    private val requestId: String,
    private val continuation: Continuation<AdLoadResult>
) : Runnable {
    override fun run() {
        var width = loader.adContainer.width
        // A zero width means the container has not been measured, so the full screen width is used
        // instead.
        if (width == 0) {
            width = activity.resources.displayMetrics.widthPixels
        }
        var height = loader.adContainer.height
        if (height == 0) {
            var heightPixels = activity.resources.displayMetrics.heightPixels
            if (FeatureFlags.supportsGestureNavSetting.get()) {
                // full-screen gesture mode hides the navigation bar, so its height is added back
                if (Settings.Global.getInt(activity.contentResolver, "force_fsg_nav_bar", 0) != 0) {
                    val identifier = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    // If the navigation_bar_height resource is not found, the height is reduced by
                    // one pixel instead of being increased.
                    heightPixels += if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else -1
                }
            }
            // Adding the status bar height makes the fallback span the whole screen. For example,
            // 2340 screen pixels plus an 80-pixel status bar gives 2420.
            height = heightPixels + AdUtils.statusBarHeight(activity)
        }
        val dpi = AdUtils.dpi
        // The express size is pixels divided by dpi and rounded to the nearest whole number. For
        // example, width 1080 with dpi 2.75 gives 392.73 + 0.5, which truncates to 393.
        adNative.loadSplashAd(
            AdSlot.Builder()
                .setCodeId(splashAdKoin)
                .setExpressViewAcceptedSize(
                    (width.toFloat() / dpi + 0.5f).toInt().toFloat(),
                    (height.toFloat() / dpi + 0.5f).toInt().toFloat()
                )
                .setImageAcceptedSize(width, height)
                .setMediationAdSlot(
                    MediationAdSlot.Builder().setSplashShakeButton(true)
                        .setSplashPreLoad(false)
                        .setMuted(false).setVolume(1f).setBidNotify(true).build()
                )
                .build(),
            SplashAdLoadListener(requestId, loader, continuation),
            3500 // 超时时长
        )
    }
}
