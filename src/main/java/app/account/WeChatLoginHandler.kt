/*
 * Handles the ApiResult of the bind request. A SuccessResult is cast to LoginResp, its token and
 * data go to UserInfoManager, and callback gets true at once, with no user-info reload. A
 * FailureResult shows errorMsg, or a fixed message when errorMsg is empty, then reports false.
 */
package app.account

import app.common.showToast
import app.net.ApiResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.utils.UserInfoManager

class WeChatLoginHandler(private val callback: (Boolean) -> Unit) {
    suspend operator fun invoke(result: ApiResult<*>) {
        if (result is SuccessResult) {
            val resp = result.data as LoginResp
            UserInfoManager.saveUserToken(resp.token)
            UserInfoManager.saveUserInfo(resp)
            callback(true)
        }
        if (result is FailureResult) {
            val msg = result.errorMsg
            if (msg.isEmpty()) {
                showToast("绑定微信失败")
            } else {
                showToast(msg)
            }
            callback(false)
        }
    }
}
