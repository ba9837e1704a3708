/*
 * Sends the comma-joined id string to cancelCollect as the only map entry, under the key idStr,
 * and returns the raw BaseResponse.
 */
package app.collect

import app.net.ApiClient
import com.ralterix.videogallery.net.bean.BaseResponse
import com.ralterix.videogallery.net.bean.MovieResp

// -------------------- 仓库/接口 --------------------
suspend fun deleteRequest(params: String): BaseResponse<MovieResp> {
    val map = hashMapOf<String, String>()
    map["idStr"] = params
    return ApiClient.apiService.cancelCollect(
        map
    )
}
