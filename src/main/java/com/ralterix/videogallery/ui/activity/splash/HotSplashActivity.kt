/*
 * Hot-launch splash screen. Each resume asks the ad bridge to show a splash ad in mustAdFl, and
 * the activity finishes when the ad listener fires. The progress bar loops from 0 to 100 until the
 * activity is destroyed, and a running animator is cancelled then.
 */
package com.ralterix.videogallery.ui.activity.splash

import android.animation.ObjectAnimator
import com.ralterix.videogallery.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.databinding.ActivitySplashBinding

/**
 * 热启动界面
 */
class HotSplashActivity :
    BaseActivity<SplashViewModel, ActivitySplashBinding>() {


    override fun getLayoutId() = R.layout.activity_splash

    /**
     * Cancels the infinite animator before the activity is torn down, so it stops updating the
     * progress bar.
     */
    override fun onDestroy() {
        if (progressAnimator != null && progressAnimator!!.isRunning) {
            progressAnimator?.cancel()
        }
        super.onDestroy()
    }

    override fun initDataObserver() {
    }

    override fun onDataLoaded() {
    }

    /**
     * Runs on every resume, so each return to this activity requests the ad again.
     */
    override fun onResume() {
        super.onResume()

        val closeSplash: () -> Unit = { finish() }
        adBridge.startHotLaunchSplash(
            activity = this@HotSplashActivity,
            rootView = dataBinding.mustAdFl,
            adListener = { closeSplash() }
        )
    }

    /**
     * Keeps the last animator so it can be cancelled on restart or destroy.
     */
    var progressAnimator: ObjectAnimator? = null

    /**
     * 启动进度条动画
     */
    override fun startProgressAnimation() {
        // 取消之前的动画（如果存在）
        if (progressAnimator != null && progressAnimator!!.isRunning) {
            progressAnimator?.cancel()
        }
        // 创建进度条动画
        // 从0到100循环
        progressAnimator = ObjectAnimator.ofInt(dataBinding.progressBar, "progress", 0, 100)
        // Each pass takes 5000 ms, and INFINITE makes it restart at 0 without ever ending on its
        // own.
        progressAnimator?.duration = 5000
        progressAnimator?.repeatCount = ObjectAnimator.INFINITE // 无限循环
        progressAnimator?.start()
    }

}
