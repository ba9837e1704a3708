/*
 * Turns each countdown value into reward-screen state. A positive second count shows the countdown
 * container, the close button and the remaining-seconds text. Zero or less clears the text and
 * hides the container, and leaves the close button as it was.
 */
package app.adui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralterix.android.ad.activity.LocalRewardActivity

internal class CountDownUpdater(
    private val activity: LocalRewardActivity
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        if (value > 0) {
            activity.countDownContainer.visibility = View.VISIBLE
            activity.imageClose.visibility = View.VISIBLE
            activity.rewardTimeView.text = "奖励将于${value}s后发放"
        } else {
            activity.rewardTimeView.text = ""
            activity.countDownContainer.visibility = View.GONE
        }
    }
}
