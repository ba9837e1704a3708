/* Stand-in for the conversion tracker (BDConvert) App.onCreate sets up; no file of the tree holds it. A plain stand-in. */
package convert.sdk.core.session.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The session tracker: follows activities and would send a session report on a schedule. */
class Logger2 private constructor() {

    fun scheduleReport(delayMs: Long) {
    }

    companion object {
        @JvmStatic val instance = Logger2()

        @JvmStatic val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityResumed(activity: Activity) = Unit
                override fun onActivityPaused(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = Unit
            }
    }
}
