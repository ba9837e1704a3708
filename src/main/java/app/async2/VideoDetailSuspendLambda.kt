/*
 * Sends the id as the only parameter to collectMovie and returns its response.
 */
package app.async2

import app.net.ApiClient

internal suspend fun VideoDetailSuspendLambda(
    id: String
): Any? {
    val params = hashMapOf<String, String>()
    params["id"] = id
    return ApiClient.apiService.collectMovie(params)
}
