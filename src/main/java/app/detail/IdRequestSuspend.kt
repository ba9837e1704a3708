/*
 * Sends id as the sole "id" map entry to apiService.collectMovie.
 */
package app.detail

import app.net.ApiClient

suspend fun idRequestSuspend(id: String): Any? {
    val requestMap = HashMap<String, String>()
    requestMap.put("id", id)
    return ApiClient.apiService.collectMovie(requestMap)
}
