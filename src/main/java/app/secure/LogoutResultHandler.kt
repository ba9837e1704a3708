/*
 * Handles the result of an account unregister call: a success saves the returned token and user
 * info, then runs onSuccess; a failure shows a toast and runs onFailure; any other value does
 * nothing.
 */
package app.secure

import app.common.showToast
import app.net.ApiResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.utils.UserInfoManager

class LogoutResultHandler(
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        if (result is SuccessResult<*>) {
            UserInfoManager.saveUserToken((result.data as LoginResp).token)
            UserInfoManager.saveUserInfo(result.data as LoginResp)
            onSuccess()
        }
        if (result is FailureResult) {
            // A blank errorMsg falls back to a fixed message.
            if (result.errorMsg.isEmpty()) {
                showToast("注销账号失败")
            } else {
                showToast(result.errorMsg)
            }
            onFailure()
        }
    }
}
