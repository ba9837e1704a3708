package app.detail

import app.net.ApiClient
import app.net.ApiResult
import com.ralterix.videogallery.net.bean.IsCollectResp

/**
 * Asks /collect/isCollect whether the movie with this id is collected.
 */
suspend fun relatedFetchCoroutine(id: String): ApiResult<IsCollectResp> =
    ApiClient.request { ApiClient.apiService.isCollected(hashMapOf("id" to id)) }
