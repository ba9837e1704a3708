/*
 * Puts the mobile number into a one-entry map and returns whatever sendMobileCode gives back,
 * untyped.
 */
package app.login

import app.net.ApiClient

/** 发起发送验证码的网络请求 */
class SendCodeRequest(private val mobile: String) {
    suspend operator fun invoke(): Any? {
        return HashMap<String, String>().apply {
            put("mobile", mobile)
        }.let {
            ApiClient.apiService.sendMobileCode(it)
        }

    }
}
