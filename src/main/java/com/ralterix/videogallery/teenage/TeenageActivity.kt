/*
 * Shows whether teenage mode is on and opens the password screen to switch it. initViews copies
 * TeenageModeHelper.isEnabled into modeOpened and sets both texts from it. initListeners registers
 * this screen as a TeenageModeListener, and onDestroy removes it again. onResume and
 * onTeenageModeChanged both finish the screen when the mode no longer matches modeOpened.
 */
package com.ralterix.videogallery.teenage

import app.teenage.TeenageModeHelper
import app.teenage.TeenageModeListener
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityTeenageBinding
import com.ralterix.videogallery.utils.clickDelay

class TeenageActivity : BaseActivity<BaseViewModel, ActivityTeenageBinding>(),TeenageModeListener {
    /**
     * Set only in initViews and never updated afterwards, so any later change of mode is caught as
     * a mismatch rather than redrawn.
     */
    var modeOpened = false
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_teenage // 获取布局
    }

    override fun initData() {

    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        modeOpened = TeenageModeHelper.isEnabled
        if (modeOpened){
            dataBinding.stateText.text = "青少年模式已开启"
            dataBinding.teenageText.text = "关闭青少年模式"
        } else {
            dataBinding.stateText.text = "青少年模式未开启"
            dataBinding.teenageText.text = "开启青少年模式"
        }
    }

    override fun initListeners() {
        TeenageModeHelper.addListener(this)
        dataBinding.backView.clickDelay {
            finish()
        }
        // Finishing happens elsewhere, in onResume or onTeenageModeChanged, once the password
        // screen has changed the mode.
        dataBinding.teenageLayout.clickDelay {
            // With the mode on, the password turns it off (2); with it off, a set password turns it on (1),
            // else a new one is set (0).
            TeenagePasswordActivity.start(if (modeOpened) 2 else if (TeenageModeHelper.manager.password.isNotEmpty()) 1 else 0, this@TeenageActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TeenageModeHelper.removeListener(this)
    }
    override fun onResume() {
        super.onResume()
        val manager = TeenageModeHelper.manager
        // Catches a change made while the screen was hidden, for example the password screen
        // turning the mode on: isEnabled true against modeOpened false finishes.
        if (TeenageModeHelper.isEnabled != modeOpened){
            finish()
        }
    }

    /**
     * Same mismatch test as onResume, for changes reported while this screen is still registered.
     */
    override fun onTeenageModeChanged(enabled: Boolean) {
        // 实现接口方法
        if (enabled != modeOpened){
            finish()
        }
    }

    /**
     * Left empty, so this screen does nothing on this callback, while the lock screen finishes on
     * it.
     */
    override fun onAdClosed() {
    }
}
