/*
 * Reacts to a code-login result. On success it stores the token and user info, refreshes the
 * profile and runs the callback. On failure or error it shows a toast.
 */
package user.login

import app.common.showToast
import app.net.ErrorResult
import app.net.FailureResult
import app.net.ApiResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.ui.fragment.my.MyViewModel
import com.ralterix.videogallery.utils.UserInfoManager

/**
 * 处理验证码登录的结果
 */
fun handleLoginResult(value: ApiResult<*>, model: MyViewModel, onSuccess: () -> Unit) {
    if (value is SuccessResult<*>) {
        // Success data is cast to LoginResp; any other type throws ClassCastException.
        UserInfoManager.saveUserToken((value.data as LoginResp).token)
        UserInfoManager.saveUserInfo((value.data as LoginResp))
        model.fetchInfo({}, true)
        onSuccess()
    }

    if (value is FailureResult) {
        // An empty server message falls back to the generic wrong-code text.
        if (value.errorMsg.isEmpty()) {
            showToast("验证码错误")
        } else {
            showToast(value.errorMsg)
        }
    }

    if (value is ErrorResult) {
        showToast("验证码错误")
    }
}
