/*
 * Sends an unregister request with an empty parameter map, returning the ApiResult produced by
 * ApiClient.request.
 */
package app.personal

import app.net.ApiClient
import app.net.ApiResult

internal class FetchDefaultRunner {
    suspend fun run(): ApiResult<*> = ApiClient.request<Any?> {
        val hashMap = HashMap<String, String>()
        ApiClient.apiService.unregister(hashMap)
    }
}
