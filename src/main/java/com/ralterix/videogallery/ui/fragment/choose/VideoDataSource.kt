package com.ralterix.videogallery.ui.fragment.choose

import app.async2.FetchFilteredListLambda
import app.channel.select.PositionRequestCoroutine
import app.net.ApiClient
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.HomeTabBean
import com.ralterix.videogallery.net.bean.HomeTabResp
import com.ralterix.videogallery.net.bean.MovieResp

/**
 * The content API's filtered movie list and channel types for ChooseViewModel. The ids are passed
 * on in FetchFilteredListLambda's order (videoTypeId, typeId, areaId, yearId); anything but a
 * success answers null.
 */
object VideoDataSource {
    suspend fun requestVideoList(
        page: String,
        pageSize: String,
        typeId: String?,
        areaId: String?,
        yearId: String?,
        sortId: String?,
        orderBy: String?,
        order: String
    ): MovieResp? = (ApiClient.request<MovieResp>(
        FetchFilteredListLambda(page, pageSize, typeId, areaId, yearId, sortId, null, orderBy ?: "id", order)
    ) as? SuccessResult<MovieResp>)?.data

    /**
     * The home tabs whose key_type is VIDEO_TYPE.
     */
    suspend fun requestVideoTypes(): List<HomeTabBean>? =
        (ApiClient.request<HomeTabResp>(PositionRequestCoroutine(null)) as? SuccessResult<HomeTabResp>)?.data
            ?.list?.filter { it.key_type == "VIDEO_TYPE" }
}
