/*
 * Builds the query map for a paged, filtered movie list search and sends it through getMovieList.
 */
package app.search.handlers

import app.net.ApiClient

/**
 * 搜索页面请求处理器
 */
class SearchPageRequest(private val page: String, private val pageSize: String, private val videoTypeId: String?, private val typeId: String?, private val areaId: String?, private val yearId: String?, private val title: String?, private val sortType: String, private val sortBy: String) {

    /**
     * 执行搜索页面请求
     */
    suspend fun execute(): Any? {
        // page, pageSize, sortType and sortBy are always sent, but the five nullable filters are
        // added only when non-null; for example, with only areaId set the map has five entries.
        val params = HashMap<String, String>()
        params["page"] = page
        params["pageSize"] = pageSize
        videoTypeId?.let { params["videoTypeId"] = it }
        typeId?.let { params["typeId"] = it }
        areaId?.let { params["areaId"] = it }
        yearId?.let { params["yearId"] = it }
        title?.let { params["title"] = it }
        params["sortType"] = sortType
        params["sortBy"] = sortBy
        return ApiClient.apiService.getMovieList(params)
    }
}
