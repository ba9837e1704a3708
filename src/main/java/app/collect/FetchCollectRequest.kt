/*
 * Requests the collection list from getCollectList with an empty parameter map and returns the raw
 * BaseResponse.
 */
package app.collect

import app.net.ApiClient
import com.ralterix.videogallery.net.bean.BaseResponse
import com.ralterix.videogallery.net.bean.CollectResp

// -------------------- 仓库/接口 --------------------
suspend fun fetchCollectRequest(): BaseResponse<CollectResp> {
    val map = hashMapOf<String, String>()
    return ApiClient.apiService.getCollectList(
        map
    )
}
