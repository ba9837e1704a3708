/*
 * Posts mobile and code as a two-key map to the mobile-login endpoint, inside ApiClient.request,
 * and returns whatever that call yields.
 */
package user.login

import app.net.ApiClient

/**
 * 手机号验证码登录
 */
suspend fun submitCode(mobile: String, code: String): Any? {
    return ApiClient.request<Any?> {
        val map = HashMap<String, String>()
        map["mobile"] = mobile
        map["code"] = code
        ApiClient.apiService.doMobileLogin(map)
    }
}
