/*
 * Handles the code-login result. On SuccessResult it stores the LoginResp token and user info,
 * refreshes the view model quietly and then runs the action. FailureResult shows the server
 * message, or "验证码错误" when that message is empty. ErrorResult always shows "验证码错误". Any other
 * value is ignored.
 */
package app.setting.request

import app.common.showToast
import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.ui.activity.setting.SettingViewModel
import com.ralterix.videogallery.utils.UserInfoManager

/**
 * Handles the login result: stores the user on success, shows the error otherwise.
 */
class VerifyResultHandler(model: SettingViewModel, action: () -> Unit) : suspend (Any?) -> Unit {
    private var state_: SettingViewModel? = null
    private var action_: (() -> Unit)? = null

    init {
        state_ = model
        action_ = action
    }

    override suspend fun invoke(apiResult: Any?) {
        if (apiResult is SuccessResult<*>) {
            // The cast throws if the success data is not a LoginResp.
            val result: LoginResp = apiResult.data as LoginResp
            // The token and user info are saved before requestSilently and the action, so both run
            // with the new user already stored.
            UserInfoManager.saveUserToken(result.token)
            UserInfoManager.saveUserInfo(result)
            SettingViewModel.requestSilently(state_!!)
            action_!!.invoke()
        }
        if (apiResult is FailureResult) {
            // errorMsg!! throws if the message is null. Only an empty message falls back to the
            // default text.
            if (apiResult.errorMsg!!.isEmpty()) {
                showToast("验证码错误")
            } else {
                showToast(apiResult.errorMsg!!)
            }
        }
        if (apiResult is ErrorResult) {
            showToast("验证码错误")
        }
    }

}
