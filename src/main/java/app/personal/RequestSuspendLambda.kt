/*
 * Fetches user info from the API service with an empty parameter map.
 */
package app.personal

import app.net.ApiClient

internal suspend fun requestSuspendLambda(): Any? {
    val map = HashMap<String, String>()
    return ApiClient.apiService.getUserInfo(map)
}
