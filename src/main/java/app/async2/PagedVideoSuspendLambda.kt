/*
 * Sends page and pageSize, plus keywords under the videoTypeId key when non-null, to
 * getHappyRankList and returns its response.
 */
package app.async2

import app.net.ApiClient

internal suspend fun PagedVideoSuspendLambda(
    page: String,
    pageSize: String,
    keywords: String?,
): Any? {
    val params = hashMapOf<String, String>()
    params["page"] = page
    params["pageSize"] = pageSize
    keywords?.let {
        params["videoTypeId"] = it
    }
    return ApiClient.apiService.getHappyRankList(params)
}
