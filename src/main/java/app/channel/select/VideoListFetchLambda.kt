/*
 * Builds the query parameters for one movie-list request and sends them to getMovieList through
 * ApiClient.request. The result comes back as Any. All values arrive already converted to strings.
 * page, pageSize and sortBy are always sent, and the other filters are sent only when they are
 * non-null.
 */
package app.channel.select

import app.net.ApiClient

internal class VideoListFetchLambda(
    private val page: String,
    private val pageSize: String,
    private val videoTypeId: String?,
    private val typeId: String?,
    private val areaId: String?,
    private val yearId: String?,
    private val title: String?,
    private val sortType: String?,
    private val sortBy: String
) {
    suspend operator fun invoke(): Any {
        // A fresh map is built on each invoke, so no parameters carry over between requests.
        return ApiClient.request<Any?> {
            HashMap<String, String>().apply {
                put("page", page)
                put("pageSize", pageSize)
                // A null filter is left out instead of being sent empty. For example, if only
                // areaId "2" is set, the map holds page, pageSize, areaId and sortBy.
                videoTypeId?.let { put("videoTypeId", it) }
                typeId?.let { put("typeId", it) }
                areaId?.let { put("areaId", it) }
                yearId?.let { put("yearId", it) }
                title?.let { put("title", it) }
                sortType?.let { put("sortType", it) }
                put("sortBy", sortBy)
            }.let { ApiClient.apiService.getMovieList(it) }
        }
    }
}
