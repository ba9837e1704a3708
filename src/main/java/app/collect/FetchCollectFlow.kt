/*
 * Wraps the collection-list request in ApiClient.request to get an ApiResult.
 */
package app.collect

import app.net.ApiClient
import app.net.ApiResult
import com.ralterix.videogallery.net.bean.CollectResp

suspend fun fetchCollectFlow(): ApiResult<CollectResp> {
    return ApiClient.request {
        fetchCollectRequest()
    }
}
