/*
 * Sends the mobile number as a one-entry map to the code-sending endpoint and returns the raw
 * response.
 */
package user.login

import app.net.ApiClient

/**
 * 发送验证码
 */
suspend fun sendSmsCode(mobile: String): Any? {
    val map = HashMap<String, String>()
    map["mobile"] = mobile

    return ApiClient.apiService.sendMobileCode(map)
}
