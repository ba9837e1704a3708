/*
 * Fetches the collect list with empty parameters, wrapped by ApiClient.request.
 */
package app.account

import app.net.ApiClient

suspend fun runFetchSuspendLambda(): app.net.ApiResult<Any?> = ApiClient.request {
    ApiClient.apiService.getCollectList(HashMap())
}
