/*
 * Sets a 4-digit password or asks for it to switch teenage mode, depending on the type extra given
 * to start. initViews reads type and picks the title and hint: 0 sets a password, any other value
 * asks for one. PasswordTextWatcher, in mode 2 on mustInputEt, handles the digits. TeenageActivity
 * launches this screen with 2, 1 or 0 and finishes itself once the mode it showed has changed.
 */
package com.ralterix.videogallery.teenage

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.log.PasswordTextWatcher
import app.teenage.ActivityLauncher
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityTeenagePasswordBinding
import com.ralterix.videogallery.utils.clickDelay

class TeenagePasswordActivity : BaseActivity<BaseViewModel, ActivityTeenagePasswordBinding>() {

    // The first entry while a password is set, and the kind: 0 set, 1 enter to turn on, 2 enter to turn off.
    var firstPassword = ""
    var type = 0
    companion object {
        val launcher = ActivityLauncher(3, 0)

        fun start(type: Int, context: Context) = launcher.launch(type, context)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_teenage_password // 获取布局
    }

    override fun initData() {
    }

    override fun initViews() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // A missing extra reads as 0, the set-password layout; types 1 and 2 share the
        // enter-password title.
        type = intent.getIntExtra("type",0)
        if (type == 0){
            dataBinding.titleText.text = "设置密码"
            // Only the set case makes hintText visible; other types leave it as the layout has it.
            dataBinding.hintText.visibility = View.VISIBLE
            dataBinding.hintText.text = "请设置4位密码"
        } else {
            dataBinding.titleText.text = "输入密码"

        }
        dataBinding.mustInputEt.requestFocus()
        dataBinding.mustInputEt.postDelayed({
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(dataBinding.mustInputEt, 0)
        }, 500) // 延迟500毫秒
    }

    override fun initListeners() {
        // Closes the screen without changing the mode or the password here.
        dataBinding.mustBackAny.clickDelay {
            finish()
        }
        dataBinding.mustInputEt.addTextChangedListener(PasswordTextWatcher(this, 2))
    }


}
