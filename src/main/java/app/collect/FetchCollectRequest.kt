package app.collect

import app.net.ApiClient
import app.net.ApiResult
import com.ralterix.videogallery.net.bean.CollectResp

// -------------------- 仓库/接口 --------------------
suspend fun fetchCollectRequest(): ApiResult<CollectResp> {
    // Sends an empty parameter map with no filters.
    val map = hashMapOf<String, Any?>()
    return ApiClient.apiService.getCollectList(
        map
    )
}
