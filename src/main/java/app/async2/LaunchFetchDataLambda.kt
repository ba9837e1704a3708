/*
 * Fetches the banner list through ApiClient.request, sending an empty parameter map.
 */
package app.async2

import app.net.ApiClient

class LaunchFetchDataLambda : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiClient.request<Any?> {
        val params = HashMap<String, String>()
        ApiClient.apiService.getBannerList(params)
    }
}
