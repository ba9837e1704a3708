package reward

import com.ralterix.android.ad.core.reward.CountDownViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class CountdownCoroutine(
    private val model: CountDownViewModel
) {

    // Counts down once per second while the countdown is started; idle rounds are skipped without waiting.
    suspend fun run()
    {
        repeat(Int.MAX_VALUE) {
            if (model.started) {
                delay(1000)
                // Decrements after the delay, so a count of 10 reaches 0 after ten seconds of
                // started time.
                model.countDownState.update { it-1 }
            }
        }
    }
}
