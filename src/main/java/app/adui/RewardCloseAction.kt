/*
 * Dialog action for the reward screen. Variant 0 calls onFail(0) on AdManager2.pendingCallback
 * when one is set, then finishes the activity. Every other variant restarts the countdown and
 * resumes the video.
 */
package app.adui

import reward.AdManager2
import com.ralterix.android.ad.activity.LocalRewardActivity

internal class RewardCloseAction(
    private val activity: LocalRewardActivity,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val callback = AdManager2.pendingCallback
                if (callback != null) {
                    callback.onFail(0)
                }
                activity.finish()
            }
            else -> {
                activity.countDownViewModel.isCounting = true
                activity.videoView.resume()
            }
        }
    }
}
