/*
 * Ties a set of ads to one host Activity and destroys them when that Activity is destroyed. The
 * constructor registers the object for every activity's lifecycle callbacks on the application.
 * Each callback compares the activity with host by identity, so other activities are ignored. Ads
 * enter and leave adCache through addAd and removeAd, keyed by requestId.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.adui.SwitchLambda
import app.log.LogUtil

/**
 * 广告自动释放
 *
 */
class AdAutoRelease(
    val host: Activity,
    val onRelease: SwitchLambda,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by requestId, so adding a second ad with the same id replaces the first, and this
     * class will then never destroy the replaced ad.
     */
    val adCache = HashMap<String, AdData2>()

    init {
        host.application.registerActivityLifecycleCallbacks(this)
    }

    fun addAd(ad: AdData2) {
        LogUtil.debug("CJAdSdk.AdAutoRelease", "add ad ${ad.requestId} to adCache , host ${host.javaClass.name}")
        adCache[ad.requestId] = ad
    }

    fun removeAd(ad: AdData2) {
        LogUtil.debug("CJAdSdk.AdAutoRelease", "remove ad ${ad.requestId} , host ${host.javaClass.name}")
        adCache.remove(ad.requestId)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        if (activity === host) {
            // only references the AdSdk object
            AdSdk
        }

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity === host) {
            AdSdk
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The host is gone: its ads are destroyed and it is dropped from AdLoader2.
        if (activity === host) {
            adCache.values.forEach { it.destroy() }
            adCache.clear()
            // Unregistering here stops callbacks for later activities from reaching this object
            // and lets the application drop its reference to it.
            host.application.unregisterActivityLifecycleCallbacks(this)
            onRelease(host)
        }
    }
}
