/*
 * Plays a full-screen local reward video whose URL, looping, mute, countdown length, bottom image
 * and jump target come from intent extras. A missing video URL reports failure code -2 to
 * AdManager2's pending callback and closes the screen at once. Otherwise the VideoView starts and
 * a RewardStateChangeListener receives its player events. CountDownViewModel is then given the
 * countdown length and started, and its per-second values flow back into rewardTimeView through a
 * collector tied to the activity lifecycle. Back presses are swallowed, and the player is paused,
 * resumed and released in step with the activity.
 */
package com.ralterix.android.ad.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import androidx.core.view.WindowCompat
import com.ralterix.android.ad.core.reward.CountDownViewModel
import com.ralterix.peoplefilm.R
import kotlinx.coroutines.launch
import listener.ActionClickListener
import reward.AdManager2
import timber.log.Timber
import ui.RewardStateChangeListener
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

/**
 * Activity class for local video reward playback.
 *
 * The video, image and jump targets are passed in via intent extras.
 */
class LocalRewardActivity : FragmentActivity() {

    /**
     * Created lazily on first access, so the view model's per-second loop only begins once
     * onCreate reads this property.
     */
    val countDownViewModel by viewModels<CountDownViewModel>()

    lateinit var videoView: VideoView
    lateinit var countDownContainer: ViewGroup
    lateinit var rewardTimeView: TextView
    lateinit var bottomImageView: ImageView
    lateinit var imageClose: ImageView

    override fun finish() {
        super.finish()
        // Zero enter and exit animations make the screen disappear without a close transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the content draw edge to edge behind the system bars, so the video can fill the
        // whole screen.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Layout setup
        setContentView(R.layout.activity_local_reward)

        // Initialize views
        videoView = requireViewById(R.id.videoView)
        countDownContainer = requireViewById(R.id.ll)
        rewardTimeView = requireViewById(R.id.tv_reward_time)
        bottomImageView = requireViewById(R.id.iv_bottom)
        imageClose = requireViewById(R.id.iv_close)

        // Retrieve target parameters passed via intent extras
        val videoUrl = intent.getStringExtra("videoUrl")
        // An empty string is treated the same as an absent extra, and either one aborts the
        // playback before any player setup.
        if (videoUrl.isNullOrEmpty()) {
            AdManager2.pendingCallback?.onFail(-2)
            finish()
        } else {
            // Defaults when an extra is absent: looping on, sound on, and a 10-second countdown.
            val loopPlayer = intent.getBooleanExtra("loop_player", true)
            val isMute = intent.getBooleanExtra("is_mute", false)
            val countdownTime = intent.getIntExtra("countdown_time", 10)
            val jumpType = intent.getStringExtra("jumpType")
            val jumpUrl = intent.getStringExtra("jumpUrl")
            val imageUrl = intent.getStringExtra("imageUrl")

            // Player Setup
            try {
                videoView.setPlayerFactory(AndroidMediaPlayerFactory.create())
                videoView.setUrl(videoUrl)
                videoView.setLooping(loopPlayer)
                videoView.setMute(isMute)
                videoView.start()
            } catch (e: Exception) {
                // Player setup errors are only logged here; the activity stays open and the rest
                // of the UI is still wired.
                Timber.tag("CJAdSdk.AdLoad.Reward")
                Timber.e(e, "Local Reward Play error.", arrayOf<Any>())
            }

            // Initial UI states
            countDownContainer.visibility = View.GONE
            // The close button starts hidden even though its click handler is attached right away.
            imageClose.visibility = View.GONE
            imageClose.setOnClickListener(ui.ActionClickListener(this, 2))

            // Player events callback
            videoView.setOnStateChangeListener(RewardStateChangeListener(this))

            // Show the bottom image if available
            if (!imageUrl.isNullOrEmpty()) {
                // Loads the image one second after onCreate; the isDestroyed check matters because
                // Glide.with rejects a destroyed activity.
                bottomImageView.postDelayed({
                    if (isDestroyed) return@postDelayed
                    Glide.with(this)
                        .load(imageUrl)
                        .into(bottomImageView)
                }, 1000L)

                // The click handler is active as soon as imageUrl is non-empty, even before the
                // delayed image has loaded.
                bottomImageView.setOnClickListener {
                    ActionClickListener(2, this, jumpType, jumpUrl).onClick(it)
                }
            }

            // Setup Back-press controller
            onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                // The callback is enabled and its body is empty, so system back neither finishes
                // the activity nor interrupts the video.
                override fun handleOnBackPressed() {
                    // Ignore back presses
                }
            })

            // Start the countdown
            val countDownVM = countDownViewModel
            // Example: with countdown_time 10 the view shows 10, and the view model then lowers
            // the value by one roughly every second until it stops at 0.
            countDownVM.countDownState.value = countdownTime
            countDownVM.started = true
        }

        // Runs on both branches, so even the early-finish path subscribes; lifecycleScope cancels
        // the collection when the activity is destroyed.
        lifecycleScope.launch {
            countDownViewModel.countDownFlow.collect { seconds ->
                rewardTimeView.text = seconds.toString()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // videoView is assigned before the URL check, so this release is safe to reach on every
        // path, including the early finish.
        videoView.release()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming below keep playback in step with the activity's visibility.
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }
}
