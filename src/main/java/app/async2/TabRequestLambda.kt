/*
 * Calls getHomeGroupList with a one-entry option map whose "tabId" key holds the tab id as given.
 */
package app.async2

import app.net.ApiClient

internal class TabRequestLambda(
    private val tabId: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val options = HashMap<String, String>().apply {
            put("tabId", tabId)
        }
        return ApiClient.apiService.getHomeGroupList(options)
    }
}
