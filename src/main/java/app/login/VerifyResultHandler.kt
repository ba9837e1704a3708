/*
 * Acts on a login ApiResult. On SuccessResult, it saves the token and user info from the LoginResp
 * and then calls onSuccess. On FailureResult, it shows errorMsg, or a fixed message if errorMsg is
 * empty. On ErrorResult, it shows a fixed code-error message.
 */
package app.login

import app.common.showToast
import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.ui.activity.login.LoginViewModel
import com.ralterix.videogallery.utils.UserInfoManager

class VerifyResultHandler(
    private val model: LoginViewModel,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke(apiResult: ApiResult<*>) {
        // onSuccess runs last and only for SuccessResult, after the token and user info are saved.
        if (apiResult is SuccessResult) {
            //登录验证成功
            UserInfoManager.saveUserToken((apiResult.data as LoginResp).token)
            UserInfoManager.saveUserInfo(apiResult.data as LoginResp)
            onSuccess()
        }
        if (apiResult is FailureResult) {
            // An empty server message falls back to the same text that ErrorResult shows.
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
    }
}
