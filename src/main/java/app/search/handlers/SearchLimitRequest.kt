/*
 * Calls getRandMovieList with a map that holds "limit" only when a limit was given, so a null
 * limit sends an empty map.
 */
package app.search.handlers

import app.net.ApiClient

/**
 * 搜索限制请求处理器
 */
class SearchLimitRequest(private val limit: String?) {

    /**
     * 执行搜索限制请求
     */
    suspend fun execute(): Any? {
        val params = HashMap<String, String>()
        limit?.let { params["limit"] = it }
        return ApiClient.apiService.getRandMovieList(params)
    }
}
