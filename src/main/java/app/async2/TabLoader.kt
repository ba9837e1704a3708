/*
 * Wraps a TabIdRequest, which fetches a tab's banner list, in ApiClient.request.
 */
package app.async2

import app.net.ApiClient

internal class TabLoader(
    private val tabId: String
) {

    suspend operator fun invoke(): Any? {
        return ApiClient.request<Any?> { TabIdRequest(tabId)() }
    }
}
