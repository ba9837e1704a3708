/*
 * Runs RewardFlowCollector only while the activity is at least RESUMED. repeatOnLifecycle cancels
 * the collection when the activity drops below that state and starts it again on the next resume.
 */
package app.adui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.ad.activity.LocalRewardActivity

internal class LifecycleCollector(
    private val activity: LocalRewardActivity
) {

    suspend fun run() {
        val state = Lifecycle.State.RESUMED
        val collector = RewardFlowCollector(activity)

        activity.repeatOnLifecycle(state) {
            collector.run()
        }
    }
}
