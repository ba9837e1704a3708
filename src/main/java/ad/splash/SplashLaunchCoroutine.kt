/*
 * Collects splashFlow from the activity's view model and passes each state, in order, to one
 * shared SplashLaunchAction.
 */
package ad.splash

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity

class SplashLaunchCoroutine(private val activity: SplashAdLauncherActivity) {
    suspend operator fun invoke() {
        val action = SplashLaunchAction(activity)
        activity.splashAdViewModel.splashFlow.collect { action(it) }
    }
}
