/*
 * Binds a phone number to the current account. It validates the number and code as they are typed
 * and passes its three button clicks to BindPhoneClickListener with codes 0, 1 and 2. savedToken
 * is read in initViews and compared on every resume, so the screen closes once the stored user
 * token has changed. The countdown fields and isValidPhone are public and hold the code button's
 * state between taps.
 */
package com.ralterix.videogallery.ui.activity.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import app.login.BindPhoneClickListener
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.databinding.ActivityBindPhoneBinding
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.clickDelay
import java.util.regex.Pattern

class BindPhoneActivity : BaseActivity<LoginViewModel, ActivityBindPhoneBinding>() {

    /**
     * Empty until initViews stores the token the comparison in onResume depends on.
     */
    private var savedToken: String = ""
    private var countdownSeconds = 60
    var canRequestCode = true

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, BindPhoneActivity::class.java))
    }

    // 校验手机号号段格式
    fun isValidPhone(phone: String): Boolean {
        // Accepts exactly 11 digits: a listed three-digit prefix followed by eight digits, so
        // 13812345678 passes and 12012345678 fails on its prefix.
        return Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$")
            .matcher(phone).matches()
    }

    /**
     * Each call shows the remaining seconds and reschedules itself one second later on the button.
     * Starting at 60 it shows 60S down to 1S, and the call at zero, 60 seconds in, restores the
     * label, resets the counter and allows a new request.
     */
    fun updateCountdown() {
        if (countdownSeconds == 0) {
            // 倒计时结束
            dataBinding.mustCodeTv.text = "获取验证码"
            countdownSeconds = 60 // 重置倒计时
            canRequestCode = true
        } else {
            // 更新倒计时
            dataBinding.mustCodeTv.text = "${countdownSeconds}S"
            countdownSeconds--
            // 继续更新倒计时
            dataBinding.mustCodeTv.postDelayed({ updateCountdown() }, 1000)
        }
    }

    override fun onResume() {
        super.onResume()
        if (savedToken != UserInfoManager.getUserToken()) {
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_bind_phone

    override fun initListeners() {

    }

    override fun initViews() {
        savedToken = UserInfoManager.getUserToken()
    }

    override fun initData() {
        dataBinding.mustBackAny.clickDelay(clickAction = BindPhoneClickListener(this, 0))
        dataBinding.mustCodeTv.clickDelay(clickAction = BindPhoneClickListener(this, 1))
        dataBinding.mustLoginAny.clickDelay(clickAction = BindPhoneClickListener(this, 2))

        //手机号输入监听
        dataBinding.mustPhoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The selected state marks the code button usable only while the number is valid.
                dataBinding.mustCodeTv.isSelected = isValidPhone(s.toString())
            }
        })

        //验证码输入监听
        dataBinding.mustCodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Login is marked usable only with a non-empty code and a valid number.
                dataBinding.mustLoginAny.isSelected =
                    !s.isNullOrEmpty() && isValidPhone(dataBinding.mustPhoneEt.text.toString())
            }
        })
    }

}
