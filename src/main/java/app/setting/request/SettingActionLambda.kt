/*
 * Runs one of two account requests in the view model's scope and sends the outcome to two
 * callbacks. Type 0 calls registerTourist and any other type calls unregister, each with an empty
 * parameter map. On a SuccessResult, the returned LoginResp's token and user info are saved before
 * onFirst runs. On a FailureResult, an ErrorResult or the throwable callback, requestSilently is
 * called before onSecond. The unregister path also shows a toast on each of these failure paths.
 */
package app.setting.request

import app.common.showToast
import app.net.ApiClient
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.ui.activity.setting.SettingViewModel
import com.ralterix.videogallery.utils.UserInfoManager

// 主要逻辑封装
class SettingActionLambda(
    private val viewmodel: SettingViewModel,
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // 执行注册或注销逻辑
        when (type) {
            // Both branches call launchAction, which chooses the request by type again, so type
            // takes effect only there.
            0 -> launchAction()
            else -> {
                launchAction()
            }
        }
    }

    private fun launchAction() {
        when (type) {
            // Precondition: a SuccessResult's data must be a LoginResp, or the casts throw
            // ClassCastException.
            0 -> viewmodel.launchInViewModelScope(
                { ApiClient.request<LoginResp> { ApiClient.apiService.registerTourist(HashMap<String, String>()) } },
                { result: Any? ->
                    if (result is SuccessResult<*>) {
                        // The token is saved first, then the whole user info, so both are stored
                        // by the time onFirst runs.
                        UserInfoManager.saveUserToken((result.data as LoginResp).token)
                        UserInfoManager.saveUserInfo(result.data as LoginResp)
                        onFirst()
                    }
                    // These are separate ifs, not else-ifs, so a result that matches none of the
                    // three types runs no callback at all.
                    if (result is FailureResult) {
                        viewmodel.requestSilently()
                        onSecond()
                    }
                    if (result is ErrorResult) {
                        viewmodel.requestSilently()
                        onSecond()
                    }
                },
                { throwable -> viewmodel.requestSilently(); onSecond() }
            )

            else -> viewmodel.launchInViewModelScope(
                { ApiClient.request<LoginResp> { ApiClient.apiService.unregister(HashMap<String, String>()) } },
                { result: Any? ->
                    if (result is SuccessResult<*>) {
                        UserInfoManager.saveUserToken((result.data as LoginResp).token)
                        UserInfoManager.saveUserInfo(result.data as LoginResp)
                        onFirst()

                    }
                    if (result is FailureResult) {
                        viewmodel.requestSilently()
                        // When errorMsg is empty, the fixed failure text is shown instead, so the
                        // toast never appears blank.
                        if (result.errorMsg.isEmpty()) {
                            showToast("注销账号失败")
                        } else {
                            showToast(result.errorMsg)
                        }
                        onSecond()
                    }
                    if (result is ErrorResult) {
                        viewmodel.requestSilently()
                        showToast("注销账号失败")
                        onSecond()
                    }
                },
                { throwable ->
                    viewmodel.requestSilently()
                    // The throwable path keeps the same order as the other failures:
                    // requestSilently, then the toast, then onSecond.
                    showToast("当前网络不稳定，请重新操作")
                    onSecond()

                }
            )
        }
    }
}
