/*
 * Request block that puts the code into a one-entry map and passes it to apiService.doWechatLogin.
 */
package app.account

import app.net.ApiClient

class SubmitCodeRequest(private val code: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val map = HashMap<String, String>()
        map.put("code", code)
        return ApiClient.apiService.doWechatLogin(map)
    }
}
