package app.search.handlers

import app.net.ApiClient

/**
 * 搜索限制加载器
 */
class SearchLimitLoader(private val limit: String?) {

    /**
     * 加载搜索限制请求
     */
    suspend fun load(): Any? {
        // Each load builds a new request and runs it through handleRequest.
        return ApiClient.handleRequest {
            SearchLimitRequest(limit).execute()
        }
    }
}
