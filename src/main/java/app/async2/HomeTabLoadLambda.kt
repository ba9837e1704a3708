/*
 * Runs the call built by PositionRequestLambda for the page through ApiClient.request and returns
 * its result.
 */
package app.async2

import app.net.ApiClient

internal suspend fun HomeTabLoadLambda(
    page: String?
): Any? = ApiClient.request<Any?> {
    PositionRequestLambda(
        page
    )()
}
