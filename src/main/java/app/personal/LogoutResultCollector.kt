/*
 * Handles the result of an unregister request: on success the returned login data replaces the
 * stored token and user info before onSuccess runs, and on failure a toast is shown before
 * onFailure runs.
 */
package app.personal

import app.common.showToast
import app.net.ApiResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.utils.UserInfoManager

internal class LogoutResultCollector(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) {
    suspend fun collect(value: ApiResult<*>) {
        if (value is SuccessResult<*>) {
            // The response carries the new login state, which replaces the stored one
            val resp = value.data as LoginResp
            UserInfoManager.saveUserToken(resp.token)
            UserInfoManager.saveUserInfo(resp)
            onSuccess()
        }
        // A value that is neither SuccessResult nor FailureResult runs neither callback.
        if (value is FailureResult) {
            // An empty error message falls back to a fixed text, so the toast is never blank.
            if (value.errorMsg.isEmpty()) {
                showToast("注销账号失败")
            } else {
                showToast(value.errorMsg)
            }
            onFailure()
        }
    }
}
