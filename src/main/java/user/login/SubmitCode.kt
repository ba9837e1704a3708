package user.login

import app.net.apiService
import app.net.request

/**
 * 手机号验证码登录
 */
suspend fun submitCode(mobile: String, code: String): Any? {
    return request {
        // Only mobile and code are sent in the login body.
        val map = HashMap<String, String>()
        map["mobile"] = mobile
        map["code"] = code
        apiService.doMobileLogin(map)
    }
}
