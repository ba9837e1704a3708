/*
 * Builds the query map for a filtered, sorted, paged movie list and returns the raw service
 * response. page, pageSize, sortType and sortBy are always sent; each filter value is added only
 * when it is non-null.
 */
package app.async2

import app.net.ApiClient

class FetchFilteredListLambda(
    private val page: String,
    private val pageSize: String,
    private val videoTypeId: String?,
    private val typeId: String?,
    private val areaId: String?,
    private val yearId: String?,
    private val title: String?,
    private val sortType: String,
    private val sortBy: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val params = HashMap<String, String>()
        params["page"] = page
        params["pageSize"] = pageSize
        // A null filter leaves its key out of the map rather than sending it with no value.
        if (videoTypeId != null) {
            params["videoTypeId"] = videoTypeId
        }
        if (typeId != null) {
            params["typeId"] = typeId
        }
        if (areaId != null) {
            params["areaId"] = areaId
        }
        if (yearId != null) {
            params["yearId"] = yearId
        }
        if (title != null) {
            params["title"] = title
        }

        params["sortType"] = sortType
        params["sortBy"] = sortBy

        // Calls the service directly; callers wrap it in ApiClient.request.
        return ApiClient.apiService.getMovieList(params)
    }
}
