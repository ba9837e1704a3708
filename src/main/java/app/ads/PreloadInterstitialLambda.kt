/*
 * Preloads one interstitial ad with a new InterstitialLoader on each call and, on success, adds it
 * to AdLoader2.adPool. A failed load is only logged, and its error details are dropped.
 */
package app.ads

import android.app.Activity
import app.ad.interstitial.InterstitialLoader
import app.log.LogUtil

/**
 * 预加载插屏广告
 *
 * @property activity
 */
class PreloadInterstitialLambda(private val activity: Activity) {
    suspend operator fun invoke() {
        val loadResult = InterstitialLoader().load(activity)
        if (loadResult is SuccessResult) {
            val ad = loadResult.ad
            AdLoader2.adPool.add(ad)
            LogUtil.debug("CJAdSdk.AdLoad", "preload InterstitialAd success.")
        } else {
            LogUtil.debug("CJAdSdk.AdLoad", "preload InterstitialAd failed.")
        }
    }
}
