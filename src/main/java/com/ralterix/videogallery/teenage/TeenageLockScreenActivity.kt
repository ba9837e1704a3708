/*
 * Full-screen lock shown when teenage-mode limits are reached, cleared by the guardian's password.
 * The intent's type extra chooses the message: 0 for the daily time limit, anything else for the
 * forbidden period. PasswordTextWatcher, in mode 1, handles what is typed into mustInputEt. Back
 * presses are swallowed, and the only finish() in this class is in onAdClosed, reachable while the
 * listener registered in initListeners is in place.
 */
package com.ralterix.videogallery.teenage

import android.util.Log
import android.view.inputmethod.InputMethodManager
import app.log.PasswordTextWatcher
import app.teenage.ActivityLauncher
import app.teenage.TeenageModeHelper
import app.teenage.TeenageModeListener
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityTeenageLockScreenBinding

class TeenageLockScreenActivity : BaseActivity<BaseViewModel, ActivityTeenageLockScreenBinding>(),TeenageModeListener {

    companion object {
        val launcher = ActivityLauncher(1, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_teenage_lock_screen // 获取布局
    }

    override fun initData() {
    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // A missing extra reads as 0 and shows the daily-limit text.
        val type = intent.getIntExtra("type", 0)
        dataBinding.messageText.text = if (type == 0){
            "您已累计观看40分钟，今日无法继续使用。如需继续使用，可由监护人输入密码。请合理安排时间。"
        } else {
            "您现在正在禁止使用时间段内，无法继续使用。如需继续使用，可由监护人输入密码。请合理安排时间。"
        }
        dataBinding.mustInputEt.requestFocus()
        // Focus is requested first; the keyboard is shown 500 ms later on the same field.
        dataBinding.mustInputEt.postDelayed({
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(dataBinding.mustInputEt, 0)
        }, 500) // 延迟500毫秒
    }

    override fun initListeners() {
        TeenageModeHelper.addListener(this)
        dataBinding.mustInputEt.addTextChangedListener(PasswordTextWatcher(this, 1))
    }

    /**
     * Mode changes are ignored here; only onAdClosed closes the screen.
     */
    override fun onTeenageModeChanged(enabled: Boolean) {
    }

    /**
     * Back is not passed to super, so the back key cannot dismiss the lock.
     */
    override fun onBackPressed() {
        Log.e("TeenageLockScreen", "不允许退出")
    }

    override fun onAdClosed() {
        showToast("已离开禁止使用时间段")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        TeenageModeHelper.removeListener(this)
    }
}
