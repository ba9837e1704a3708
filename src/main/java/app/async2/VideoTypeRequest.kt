/*
 * Calls getNewMovieList with videoTypeId as its parameter.
 */
package app.async2

import app.net.ApiClient

suspend fun videoTypeRequest(videoTypeId: String): Any? {
    val params = HashMap<String, String>()
    // An empty id sends no parameter at all, so the request carries no filter.
    if (videoTypeId.isNotEmpty()) {
        params["videoTypeId"] = videoTypeId
    }
    return ApiClient.apiService.getNewMovieList(params)
}
