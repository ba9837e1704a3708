/*
 * Shows an endlessly looping progress bar while it makes sure a user session exists, then hands
 * off to the main screen. initViews starts the animator, then either asks the view model to
 * auto-login or, if already logged in, navigates at once. navigateToMain picks the teenage-mode
 * screen or MainActivity, finishes this activity and fades between the two. onDestroy cancels the
 * animator so the infinite animation stops driving the view.
 */
package com.ralterix.videogallery.ui.activity.splash

import android.animation.ObjectAnimator
import android.content.Intent
import app.teenage.TeenageModeHelper
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.databinding.ActivitySplashBinding
import com.ralterix.videogallery.teenage.TeenageFilmActivity
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.utils.UserInfoManager

class SplashLoginActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {

    private var progressAnimator: ObjectAnimator? = null

    companion object {
        const val DEFAULT_INDEX: Int = 0

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initViews() {
        //启动滚动条
        if (progressAnimator != null) {
            if (progressAnimator!!.isRunning) {
                progressAnimator!!.cancel()
            }
        }
        // Animates the bar's progress property from 0 to 100 over 5000 ms, restarting forever
        // until cancelled.
        progressAnimator = ObjectAnimator.ofInt(dataBinding.splashProgress, "progress", 0, 100)
        progressAnimator!!.duration = 5000
        progressAnimator!!.repeatCount = ObjectAnimator.INFINITE
        progressAnimator!!.start()
        //获取数据
        if (!UserInfoManager.isLogin()) {
            // A failed auto-login (no network, say) moves on too; the next start tries again.
            viewModel.autoLogin({ navigateToMain() }, { navigateToMain() })
        } else {
            navigateToMain()
        }
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun onDestroy() {
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroy()
    }

    fun navigateToMain() {
        // 根据模式导航到合适的主界面
        startActivity(
            if (TeenageModeHelper.isTeenageMode()) {
                Intent(this, TeenageFilmActivity::class.java)
            } else {
                Intent(this, MainActivity::class.java)
            },
        )
        // Finishing removes this screen from the back stack, so Back from the main screen does not
        // return here.
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

}
