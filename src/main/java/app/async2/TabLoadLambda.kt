/*
 * Hands TabRequestLambda(tabId) to ApiClient.request and returns its result.
 */
package app.async2

import app.net.ApiClient

internal class TabLoadLambda(
    private val tabId: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        ApiClient.request<Any?>(TabRequestLambda(tabId))
}
