/*
 * Holds the app's live activities in creation order, adding each one when it is created and
 * removing it when it is destroyed. The other lifecycle callbacks do nothing.
 */
package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the live activities, the newest last. */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    val activityList = ArrayList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityList.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // ArrayList.remove drops only the first match, and an activity that is not in the list
        // leaves it unchanged.
        activityList.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
