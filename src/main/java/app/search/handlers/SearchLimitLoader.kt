package app.search.handlers

import app.net.ApiClient
import com.ralterix.videogallery.net.bean.MovieResp

/**
 * 搜索限制加载器
 */
class SearchLimitLoader(private val limit: String?) {

    /**
     * 加载搜索限制请求
     */
    suspend fun load(): Any? {
        // Each load builds a new request and runs it through ApiClient.request.
        return ApiClient.request<MovieResp> {
            SearchLimitRequest(limit).execute()
        }
    }
}
