/*
 * Wraps a SearchPageRequest in ApiClient.request typed as MovieResp, so a paged, filtered and
 * sorted movie search goes through the shared request wrapper.
 */
package app.search.handlers

import app.net.ApiClient
import com.ralterix.videogallery.net.bean.MovieResp

/**
 * 搜索页面加载器
 */
class SearchPageLoader(
    private val page: String,
    private val pageSize: String,
    private val videoTypeId: String?,
    private val typeId: String?,
    private val areaId: String?,
    private val yearId: String?,
    private val title: String?,
    private val sortType: String,
    private val sortBy: String
) {

    /**
     * 加载搜索页面请求
     */
    suspend fun load(): Any? {
        // Each load builds a new request and returns whatever ApiClient.request gives back.
        return ApiClient.request<MovieResp> {
            // All nine paging, filter and sort values are passed on unchanged in constructor
            // order, and SearchPageRequest decides which null ones to drop.
            SearchPageRequest(page, pageSize, videoTypeId, typeId, areaId, yearId, title, sortType, sortBy).execute()
        }
    }
}
