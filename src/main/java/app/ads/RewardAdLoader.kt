/*
 * Loads a reward video ad; on success it is rendered as VideoRewardAd with the close handler, and
 * neither callback is called.
 */
package app.ads

import android.app.Activity
import reward.VideoRewardAd

class RewardAdLoader(
    private val loader: AdLoader,
    private val activity: Activity,
    private val adHolder: AdFailure,
    private val listener: AdCloseHandler,
    private val onRewardFailed: () -> Unit,
    private val onRewardLoaded: (Int) -> Unit,
) {

    suspend fun run() {
        when (val load = loader.load(activity)) {
            is SuccessResult -> {
                val rewardAdData = load.ad
                adHolder.render(rewardAdData as VideoRewardAd, listener)
            }
            is ErrorInfo -> {
                val errorCode = load.code
                // Only error code 200 calls onRewardFailed; any other code, such as 3, is passed
                // to onRewardLoaded.
                if (errorCode == 200) {
                    onRewardFailed()
                } else {
                    onRewardLoaded(errorCode)
                }
            }
        }
    }
}
