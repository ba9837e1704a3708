package apputils

import activity.ActivityLifecycleTracker
import android.app.Application
import market.BusinessIdLoader

/** What App's utility setup keeps: the application, its activity tracker and the business-id loader. */
class AppStateHolder {
    var application: Application? = null
    var lifecycleTracker: ActivityLifecycleTracker? = null
    var businessIdLoader: BusinessIdLoader? = null
}
