/*
 * Suspends while the activity is at least CREATED and starts a fresh launch block each time it
 * reaches that state. The launched work is a child of that scope, so it is cancelled when the
 * activity drops below CREATED.
 */
package ad.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity

class SplashLifecycleRunner(private val activity: SplashAdLauncherActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            SplashLaunchBlock(this, activity).start()
        }
    }
}
