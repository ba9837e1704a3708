/*
 * Request block that puts the code into a one-entry map and passes it to apiService.bindWechat.
 */
package app.account

import app.net.ApiClient

class SendCodeRequest(private val code: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val map = HashMap<String, String>()
        map.put("code", code)
        return ApiClient.apiService.bindWechat(map)
    }
}
