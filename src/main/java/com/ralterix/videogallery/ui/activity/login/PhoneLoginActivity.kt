/*
 * Phone-number login: the user requests an SMS code, enters it and submits, or switches to WeChat
 * login. The code button is guarded by canRequestCode, which turns false only after
 * LoginViewModel.sendCode reports success and turns true again when the 60-second countdown ends.
 * The privacy checkbox and text view are looked up by a different id for isNationalFilm() and
 * isHappyFilm(). The screen closes when the stored user token differs from the one read in
 * initViews, checked on resume and after login completes.
 */
package com.ralterix.videogallery.ui.activity.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import app.account.WeChatLoginHelper
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.databinding.ActivityPhoneLoginBinding
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.SpanTextUtils
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isNationalFilm
import com.ralterix.videogallery.utils.toColor
import java.util.regex.Pattern

class PhoneLoginActivity : BaseActivity<LoginViewModel, ActivityPhoneLoginBinding>() {

    private var savedToken: String = ""
    /**
     * Seconds left before another code can be requested; reset to 60 when it reaches zero.
     */
    private var countdownSeconds = 60
    private var canRequestCode = true

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, PhoneLoginActivity::class.java))
    }

    // 校验手机号号段格式
    private fun isValidPhone(phone: String): Boolean {
        // Same rule as the bind screen: 11 digits, a listed three-digit prefix then eight more;
        // e.g. 15912345678 passes and 15412345678 fails because 154 is not listed.
        return Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$")
            .matcher(phone).matches()
    }

    /**
     * Each variant checks its own checkbox id, and other variants run the action with no check.
     * When the view is missing, cb?.isChecked == true is false, so the dialog still shows and the
     * action runs from its callback.
     */
    private fun checkPrivacy(action: () -> Unit) {
        if (isNationalFilm()) {
            val cb = dataBinding.root.findViewById<CheckBox>(R.id.cb_phone_login_privacy)
            if (cb?.isChecked == true) {
                action()
            } else {
                DialogHelper.showLoginPrivacyDialog(this) {
                    cb?.isChecked = true
                    action()
                }
            }
        } else if (isHappyFilm()) {
            val cb = dataBinding.root.findViewById<CheckBox>(R.id.must_check_box)
            if (cb?.isChecked == true) {
                action()
            } else {
                DialogHelper.showLoginPrivacyDialog(this) {
                    cb?.isChecked = true
                    action()
                }
            }
        } else {
            action()
        }
    }

    /**
     * Counts 60S down to 1S one second apart through postDelayed. The call at zero restores the
     * label and reopens requests about 60 seconds after the start.
     */
    private fun updateCountdown() {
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

    /**
     * Closes the screen when it returns to the foreground with a stored token different from the
     * one read in initViews.
     */
    override fun onResume() {
        super.onResume()
        if (savedToken != UserInfoManager.getUserToken()) {
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_phone_login

    override fun initListeners() {

    }

    override fun initViews() {
        savedToken = UserInfoManager.getUserToken()
        // Only these two variants get the styled privacy text, and each view is skipped when its
        // layout lacks it.
        if (isNationalFilm()) {
            val tv = dataBinding.root.findViewById<TextView>(R.id.tv_phone_login_privacy)
            if (tv != null) {
                SpanTextUtils.setPrivacySpanText(
                    tv,
                    "#0400FF".toColor(),
                    "《用户服务协议》与《隐私政策》",
                    "《用户服务协议》",
                    "《隐私政策》"
                )
            }
        } else if (isHappyFilm()) {
            val tv = dataBinding.root.findViewById<TextView>(R.id.must_privacy_tv)
            if (tv != null) {
                SpanTextUtils.setPrivacySpanText(
                    tv,
                    "#FF8777".toColor(),
                    "《用户协议》与《隐私政策》",
                    "《用户协议》",
                    "《隐私政策》"
                )
            }
        }
    }

    override fun initData() {
        dataBinding.mustBackAny.clickDelay {
            finish()
        }

        dataBinding.mustCodeTv.clickDelay {
            val phoneNumber = dataBinding.mustPhoneEt.text.toString()

            // 判断是否可以请求验证码
            if (!canRequestCode) {
                // 如果不能请求验证码，则不执行任何操作
                return@clickDelay
            }

            // Past the countdown guard, an invalid number shows a toast and nothing is sent.
            if (!isValidPhone(phoneNumber) && canRequestCode) {
                Toast.makeText(this@PhoneLoginActivity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show()
                return@clickDelay
            }

            // The countdown starts only from sendCode's success callback, so a failed send leaves
            // the button free for another try.
            viewModel.sendCode(dataBinding.mustPhoneEt.text.toString()) {
                // 开始倒计时逻辑
                canRequestCode = false
                updateCountdown()
            }
        }


        dataBinding.run {
            mustLoginAny.clickDelay {
                // The checks run in order and stop at the first failure; e.g. phone 138 with code
                // 1234 passes both empty checks and fails on format.
                when {
                    mustPhoneEt.text.isNullOrBlank() -> {
                        Toast.makeText(this@PhoneLoginActivity, "手机号不能为空", Toast.LENGTH_SHORT).show()
                        return@clickDelay
                    }

                    mustCodeEt.text.isNullOrBlank() -> {
                        Toast.makeText(this@PhoneLoginActivity, "验证码不能为空", Toast.LENGTH_SHORT).show()
                        return@clickDelay
                    }

                    !isValidPhone(mustPhoneEt.text.toString()) -> {
                        Toast.makeText(this@PhoneLoginActivity, "请填写正确手机号", Toast.LENGTH_SHORT).show()
                        return@clickDelay
                    }

                    else -> {
                        // When the request completes, the screen closes only if the stored token
                        // has changed since initViews.
                        viewModel.submitLogin(mustPhoneEt.text.toString(), mustCodeEt.text.toString()) {
                            if (savedToken != UserInfoManager.getUserToken()) {
                                finish()
                            }
                        }
                    }
                }
            }

            mustLoginWxAny.clickDelay {
                // The tag phone is passed to sendAuthRequest only after checkPrivacy lets the
                // action run.
                checkPrivacy {
                    WeChatLoginHelper().sendAuthRequest("phone")
                }
            }
        }

        //手机号输入监听
        dataBinding.mustPhoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The code button is highlighted only while the typed number is valid.
                dataBinding.mustCodeTv.isSelected = isValidPhone(s.toString())
            }
        })

        //验证码输入监听
        dataBinding.mustCodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Login is highlighted only with a non-empty code and a valid number.
                dataBinding.mustLoginAny.isSelected =
                    !s.isNullOrEmpty() && isValidPhone(dataBinding.mustPhoneEt.text.toString())
            }
        })
    }

}
