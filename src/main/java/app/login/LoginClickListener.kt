/*
 * Handles clicks on the phone login screen, with the behaviour chosen by variant: 0 closes the
 * activity, 1 requests a verification code, 2 submits phone and code, and any other value runs
 * ActionLambda.PHONE_ACTION. Inputs are read from the activity's bindings at click time and
 * checked with isValidPhone before any request. Validation toasts appear only when isHappyFilm()
 * is true; in other builds bad input is silently ignored.
 */
package app.login

import android.view.View
import app.actions.ActionLambda
import app.callback.AdFailCallback
import com.ralterix.videogallery.databinding.ActivityPhoneLoginBinding
import com.ralterix.videogallery.ui.activity.login.LoginViewModel
import com.ralterix.videogallery.ui.activity.login.PhoneLoginActivity
import com.ralterix.videogallery.utils.isHappyFilm

class LoginClickListener(
    private val activity: PhoneLoginActivity,
    private val variant: Int,
) : (View) -> Unit{
    override fun invoke(it: View) {
        when (variant) {
            0 -> {
                this@LoginClickListener.activity.finish()
            }
            1 -> {
                val userTel = this@LoginClickListener.activity.getLoginBinding().g.text.toString()
                if (this@LoginClickListener.activity.isValidPhone(userTel)) {
                    // canSendCode is cleared by LoginFocusAction variant 0, which is passed to
                    // sendCode here, so later clicks do nothing until the flag is set again.
                    if (this@LoginClickListener.activity.canSendCode) {
                        (this@LoginClickListener.activity.getViewModel() as LoginViewModel).sendCode(
                            userTel,
                            LoginFocusAction(this@LoginClickListener.activity, 0),
                        )
                    }
                } else {
                    if (isHappyFilm()) {
                        this@LoginClickListener.activity.showToast("请输入正确的手机号")
                    }
                }
            }
            2 -> {
                val phone = this@LoginClickListener.activity.getLoginBinding().g.text.toString()
                val code = (this@LoginClickListener.activity.getDataBinding() as ActivityPhoneLoginBinding).b.text.toString()
                if (this@LoginClickListener.activity.isValidPhone(phone)) {
                    // Only a valid phone with a non-empty code reaches AdFailCallback with
                    // selector 5; an empty code only prompts for the code.
                    if (code.isNotEmpty()) {
                        this@LoginClickListener.activity.runAction(
                            AdFailCallback(
                                5,
                                this@LoginClickListener.activity,
                                phone,
                                code,
                            ),
                        )
                    } else {
                        if (isHappyFilm()) {
                            this@LoginClickListener.activity.showToast("请输入验证码~")
                        }
                    }
                } else {
                    if (isHappyFilm()) {
                        this@LoginClickListener.activity.showToast("请确认手机号是否输入正确~")
                    }
                }
            }
            else -> {
                // Fallback for every variant other than 0, 1 and 2.
                this@LoginClickListener.activity.runAction(
                    ActionLambda.PHONE_ACTION,
                )
            }
        }
    }
}
