/*
 * Collects remainingSeconds from the activity's countdown view model and passes each collected
 * value to CountDownUpdater.
 */
package app.adui

import com.ralterix.android.ad.activity.LocalRewardActivity

internal class RewardFlowCollector(
    private val activity: LocalRewardActivity
) {

    suspend fun run() {
        val action = CountDownUpdater(activity)
        activity.countDownViewModel.remainingSeconds.collect { action(it) }
    }
}
