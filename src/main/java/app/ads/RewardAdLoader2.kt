/*
 * Loads a reward ad and either renders it through the presenter or reports the error code. An
 * error result with code 200 still calls onSuccess.
 */
package app.ads

import android.app.Activity
import reward.TikTokRewardAd as RewardAd

class RewardAdLoader2(
    private val activity: Activity,
    private val loader: AdLoader,
    private val config: AdCloseHandler,
    private val presenter: AdFailure,
    private val onSuccess: () -> Unit,
    private val onFailure: (Int) -> Unit
) {
    suspend fun load() {
        when (val result = loader.load(activity)) {
            is ErrorInfo -> if (result.code == 200) onSuccess() else onFailure(result.code)
            is SuccessResult -> presenter.render(result.ad as RewardAd, config)
        }
    }
}
