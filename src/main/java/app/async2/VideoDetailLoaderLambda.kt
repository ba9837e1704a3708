/*
 * Runs VideoDetailSuspendLambda for the id through ApiClient.request and returns its result.
 */
package app.async2

import app.net.ApiClient

internal suspend fun VideoDetailLoaderLambda(id: String): Any? {
    return ApiClient.request<Any?> {
        VideoDetailSuspendLambda(id)
    }
}
