/*
 * Runs idStrRequestSuspend through ApiClient.request and returns its ApiResult.
 */
package app.detail

import app.net.ApiClient
import app.net.ApiResult

suspend fun sendIdStrRequest(idStr: String): ApiResult<Any?> =
    ApiClient.request { idStrRequestSuspend(idStr) }
