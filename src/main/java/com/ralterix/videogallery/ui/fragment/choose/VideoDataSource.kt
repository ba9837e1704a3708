package com.ralterix.videogallery.ui.fragment.choose

import app.channel.select.ChannelFetchCoroutine
import app.channel.select.VideoListFetchLambda
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.HomeTabBean
import com.ralterix.videogallery.net.bean.HomeTabResp
import com.ralterix.videogallery.net.bean.MovieResp

/**
 * The content API's filtered movie list and channel types for ChooseViewModel. The ids are passed
 * on in VideoListFetchLambda's order (videoTypeId, typeId, areaId, yearId); anything but a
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
    ): MovieResp? = (VideoListFetchLambda(page, pageSize, typeId, areaId, yearId, sortId, null, orderBy, order)()
        as? SuccessResult<MovieResp>)?.data

    /**
     * The home tabs (HomeTabsCallback keeps the VIDEO_TYPE ones).
     */
    suspend fun requestVideoTypes(): List<HomeTabBean>? =
        (ChannelFetchCoroutine(null)() as? SuccessResult<HomeTabResp>)?.data?.list
}
