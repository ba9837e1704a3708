/*
 * Runs idRequestSuspend through ApiClient.request and returns its ApiResult.
 */
package app.detail

import app.net.ApiClient
import app.net.ApiResult

suspend fun sendIdRequest(id: String): ApiResult<Any?> =
    ApiClient.request { idRequestSuspend(id) }
