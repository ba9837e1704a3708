/*
 * Posts mobile and code as a map to doMobileLogin. ApiClient.request turns the outcome into an
 * ApiResult<LoginResp>, which the caller then branches on.
 */
package app.login

import app.net.ApiClient
import app.net.ApiResult
import com.ralterix.videogallery.net.bean.LoginResp

/** 提交验证码 */
class SubmitCodeCall(private val mobile: String, private val code: String) {
    suspend operator fun invoke(): ApiResult<LoginResp> {
        return ApiClient.request {
            HashMap<String, String>().apply {
                put("mobile", mobile)
                put("code", code)
            }
                .let {
                    ApiClient.apiService.doMobileLogin(it)
                }
        }
    }
}
