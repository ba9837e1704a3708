/*
 * Runs idRequestFetchSuspend through ApiClient.request and returns its ApiResult.
 */
package app.detail

import app.net.ApiClient
import app.net.ApiResult

suspend fun sendIdFetchRequest(id: String): ApiResult<Any?> =
    ApiClient.request { idRequestFetchSuspend(id) }
