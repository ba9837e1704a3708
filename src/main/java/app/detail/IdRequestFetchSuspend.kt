/*
 * Puts id under the single map key "id" and calls apiService.findMovieDetail.
 */
package app.detail

import app.net.ApiClient

suspend fun idRequestFetchSuspend(id: String): Any? {
    val requestMap = HashMap<String, String>()
    requestMap.put("id", id)
    return ApiClient.apiService.findMovieDetail(requestMap)
}
