/*
 * Runs the collection-delete request through ApiClient.request and returns its ApiResult.
 */
package app.collect

import app.net.ApiClient
import app.net.ApiResult

suspend fun deleteCollectFlow(params: String): ApiResult<Any?> {
    return ApiClient.request {
        deleteRequest(params)
    }
}
