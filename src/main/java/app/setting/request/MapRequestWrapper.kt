/*
 * Wraps the collect-list request as a suspending call, sending an empty parameter map and
 * returning ApiClient.request's result.
 */
package app.setting.request

import app.net.ApiClient

class MapRequestWrapper : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return ApiClient.request<Any?> {
            val params = HashMap<String, String>()
            ApiClient.apiService.getCollectList(params)
        }
    }
}
