/*
 * A suspending call that sends the given mobile number under the key mobile through sendMobileCode
 * and returns ApiClient.request's result.
 */
package app.setting.request

import app.net.ApiClient

// 封装网络请求
class MobileRequestWrapper(private val mobile: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return ApiClient.request<Any?> {
            val params = HashMap<String, String>()
            params["mobile"] = mobile
            ApiClient.apiService.sendMobileCode(params)
        }
    }
}
