package app.adui

import app.coroutine.CoroutineUtils
import com.ralterix.android.ad.activity.LocalRewardActivity

internal class RewardFlowCollector(
    private val activity: LocalRewardActivity
) {

    /**
     * Suspends while remainingSeconds is collected, passing each value to CountDownUpdater.
     */
    suspend fun run() {
        CoroutineUtils.collect(
            state = activity.countDownViewModel.remainingSeconds,
            action = CountDownUpdater(activity)
        )
    }
}
