/*
 * Keeps business-ID loading in step with the activity lifecycle. When an activity is created while
 * the cached ID is empty, a collector on AdSdk.mainScope loads again for each ID the flow emits.
 * Every resume loads the current cached ID. The single job field is cancelled whenever any
 * activity is destroyed, and only the created, resumed and destroyed events do anything.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import market.BusinessIdLoader
import app.log.LogUtil
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BusinessIdLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    private var businessIdJob: Job? = null


    /**
     * businessId 为空时监听其变化，拿到后再按新的 businessId 加载
     */
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        if (AdConfigCache.businessId.isEmpty()) {
            LogUtil.debug("CJAdSdk", "businessId is empty , start to observe flow.")
            // One job field is shared by all activities, so a later creation cancels and replaces
            // the earlier collector.
            businessIdJob?.cancel()
            businessIdJob = AdSdk.mainScope.launch {
                AdConfigCache.businessIdFlow.collect {
                    // The collector keeps the activity that started it, so each emitted ID is
                    // loaded for that activity until the job is cancelled.
                    BusinessIdLoader.load(activity, it, false)
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (businessIdJob != null) {
            LogUtil.debug("CJAdSdk", "cancel businessId collect.")
            businessIdJob?.cancel()
        }

    }

    override fun onActivityPaused(activity: Activity) {

    }

    /**
     * 回到前台时按当前 businessId 重新加载
     */
    override fun onActivityResumed(activity: Activity) {
        // This runs even while the cached ID is still empty, and load gets that value as it is.
        BusinessIdLoader.load(activity, AdConfigCache.businessId, false)
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    companion object {
        const val IDLE_STATE = 0
    }

}
