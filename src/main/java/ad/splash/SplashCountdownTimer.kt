/*
 * Runs a five-second countdown with one-second ticks, passes each remaining time in milliseconds
 * to tick and runs onCompleted at the end.
 */
package ad.splash

import android.os.CountDownTimer
import app.adui.SwitchLambda

class SplashCountdownTimer(
    /** 倒计时结束时调用。 */
    private val onCompleted: ShakeOrTimeoutAction,
    private val tick: SwitchLambda
) : CountDownTimer(5 * 1000L, 1000L) {
    override fun onFinish() {
        onCompleted()
    }

    override fun onTick(millisUntilFinished: Long) {
        tick(millisUntilFinished)
    }
}
