package ui

import android.view.View
import com.ralterix.android.ad.activity.LocalRewardActivity
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/** Shows the countdown and the close button once the local reward video plays; the countdown runs only while it plays. */
class RewardStateChangeListener(private val activity: LocalRewardActivity) : BaseVideoView.OnStateChangeListener {
    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PLAYING) {
            activity.countDownContainer.visibility = View.VISIBLE
            activity.imageClose.visibility = View.VISIBLE
        }
        activity.countDownViewModel.isCounting = playState == VideoView.STATE_PLAYING
    }
}
