/*
 * Handles the ApiResult of the login request. On SuccessResult it casts data to LoginResp and
 * saves the token and the response in UserInfoManager. It then reloads user info through the model
 * and passes that step's value to callback as a Boolean. On FailureResult it shows errorMsg, or a
 * fixed message when errorMsg is empty, and reports false. Any other result leaves callback
 * uncalled.
 */
package app.account

import ad.splash.ShakeOrTimeoutAction
import app.common.showToast
import app.net.ApiResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.wxapi.WXViewModel

class LoginResultHandler(
    private val model: WXViewModel,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke(result: ApiResult<*>) {
        if (result is SuccessResult) {
            val resp = result.data as LoginResp
            UserInfoManager.saveUserToken(resp.token)
            UserInfoManager.saveUserInfo(resp)
            model.loadUserInfo(ShakeOrTimeoutAction(3) { callback(it as Boolean) }, true)
        }
        if (result is FailureResult) {
            val msg = result.errorMsg
            if (msg.isEmpty()) {
                showToast("微信登录失败")
            } else {
                showToast(msg)
            }
            callback(false)
        }
    }
}
