/*
 * Handles a login result: on success it stores the returned token and user info, then calls
 * onSuccess. Any other result, null included, calls onFailure.
 */
package app.teen.gallery

import app.net.ApiResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.utils.UserInfoManager

class LoginResultHandler(
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : suspend (ApiResult<LoginResp>?) -> Unit {
    override suspend fun invoke(result: ApiResult<LoginResp>?) {
        when (result) {
            is SuccessResult -> {
                // Both saves run before onSuccess is called.
                UserInfoManager.saveUserToken(result.data.token)
                UserInfoManager.saveUserInfo(result.data)
                onSuccess.invoke()
            }

            else -> {
                onFailure.invoke()
            }
        }
    }
}
