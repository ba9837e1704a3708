/*
 * Sends the tab id as the single tabId parameter to getHomeBannerList and returns the response.
 */
package app.async2

import app.net.ApiClient

internal class TabIdRequest(
    private val tabId: String
) {

    suspend operator fun invoke(): Any? {
        val params = HashMap<String, String>()
        params["tabId"] = tabId
        return ApiClient.apiService.getHomeBannerList(params)
    }
}
