/*
 * Launches SplashLaunchCoroutine for the activity in the given scope and returns without waiting
 * for it to finish.
 */
package ad.splash

import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SplashLaunchBlock(private val scope: CoroutineScope, private val activity: SplashAdLauncherActivity) {
    fun start() {
        scope.launch {
            SplashLaunchCoroutine(activity)()
        }
    }
}
