/*
 * Handles taps on the bind-phone screen, with the action chosen by mode. Mode 0 closes the screen.
 * Mode 1 checks the phone field and asks the view model to send a code. Any other mode checks both
 * fields and posts mobile and code to bindMobile inside the view model's scope. A successful send
 * moves focus to the code field, starts the countdown and sets canRequestCode to false, and
 * nothing in this listener sets it back to true.
 */
package app.login

import android.view.View
import app.common.showToast
import app.net.ApiClient
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.ui.activity.login.BindPhoneActivity
import com.ralterix.videogallery.utils.UserInfoManager

/**
 * Implementing the (View) -> Unit function type lets an instance be passed wherever a click lambda
 * is expected.
 */
class BindPhoneClickListener(
    private val activity: BindPhoneActivity,
    private val mode: Int
) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // The phone text is read again on every tap, so each tap uses whatever the field
                // holds at that moment.
                val phone = activity.dataBinding.mustPhoneEt.text.toString()
                if (activity.isValidPhone(phone)) {
                    // While canRequestCode is false, a tap does nothing and shows no message.
                    if (activity.canRequestCode) {
                        val viewModel =
                            activity.viewModel
                        viewModel.sendCode(phone) {
                            //验证码发送成功
                            val focusView =
                                activity.dataBinding.mustCodeEt
                            // The field is made focusable first because requestFocus does nothing
                            // on a view that cannot take focus.
                            focusView.isFocusable = true
                            focusView.isFocusableInTouchMode = true
                            focusView.requestFocus()

                            activity.updateCountdown()

                            // 发送成功后暂不允许再次发送验证码
                            activity.canRequestCode = false
                        }
                    }
                } else {
                    showToast("请输入正确的手机号~")
                }
            }

            else -> {
                // This branch covers every mode other than 0 and 1, including negative values.
                val phone = activity.dataBinding.mustPhoneEt.text.toString()
                val sign = activity.dataBinding.mustCodeEt.text.toString()
                if (activity.isValidPhone(phone)) {
                    // The code is only checked for being non-empty, not for its length or format,
                    // before it is sent.
                    if (sign.isNotEmpty()) {
                        activity.viewModel.launchInViewModelScope({
                            // ApiClient.request wraps the bindMobile call and hands the second
                            // lambda an ApiResult typed to LoginResp.
                            ApiClient.request<LoginResp> {
                                HashMap<String, String>().apply {
                                    put("mobile", phone)
                                    put("code", sign)
                                }
                                    .let {
                                        ApiClient.apiService.bindMobile(it)
                                    }
                            }

                        }, { apiResult ->
                            if (apiResult is SuccessResult) {
                                //登录验证成功
                                UserInfoManager.saveUserToken(apiResult.data.token)
                                // Both the token and the user info are saved before the screen
                                // closes.
                                UserInfoManager.saveUserInfo(apiResult.data)

                                activity.finish()
                            }
                            if (apiResult is FailureResult) {
                                // If a FailureResult has an empty errorMsg, a fixed fallback
                                // message is shown in its place.
                                if (apiResult.errorMsg.isEmpty()) {
                                    showToast("验证码错误")
                                } else {
                                    showToast(apiResult.errorMsg)
                                }
                            }
                            if (apiResult is ErrorResult) {
                                //登录验证失败
                                showToast("验证码错误")
                            }
                        }, {
                            // The third lambda always shows the same network message and does not
                            // look at any ApiResult.
                            showToast("当前网络不稳定，请重新操作")

                        })
                    } else {
                        showToast("请输入正确的验证码")
                    }
                } else {
                    showToast("请输入正确的手机号")
                }
            }
        }
    }
}
