/*
 * Runs the movie-list, video-type and collect requests through launchInViewModelScope. Movie pages
 * are pushed into channelData, which both fragments observe; the callbacks only signal completion.
 * A null result from a list or type request is treated as an error, so onError runs and
 * channelData keeps its old value.
 */
package com.ralterix.videogallery.ui.fragment.choose

import androidx.lifecycle.MutableLiveData
import app.channel.select.ChannelLoadCoroutine
import app.channel.select.CollectIdsCoroutine
import app.channel.select.fetchByIdRequest
import app.channel.select.handleCollectResult
import app.net.ApiResult
import com.ralterix.videogallery.net.bean.HomeTabBean
import com.ralterix.videogallery.base.BaseViewModel

class ChooseViewModel : BaseViewModel() {

    // LiveData 用于自动通知界面数据
    val channelData = MutableLiveData<Any>()

    /**
     * sortType is sent as orderBy and sortBy as order. With the defaults, a call asks for page 1
     * of 30 rows ordered by "id" and "desc".
     */
    fun requestMovies(
        page: String = "1",
        pageSize: String = "30",
        typeId: String? = null,
        areaId: String? = null,
        yearId: String? = null,
        sortId: String? = null,
        sortType: String? = "id",
        sortBy: String = "desc",
        onSuccess: () -> Unit = {},
        onError: () -> Unit = {}
    ) {
        launchInViewModelScope(
            block = {
                VideoDataSource.requestVideoList(page = page,
                    pageSize = pageSize,
                    typeId = typeId,
                    areaId = areaId,
                    yearId = yearId,
                    sortId = sortId,
                    orderBy = sortType,
                    order = sortBy)
            },
            onSuccess = {
                if (it != null) {
                    // The value is set before onSuccess runs. LiveData requires .value to be set
                    // on the main thread, so this assumes the success callback runs there.
                    channelData.value = it
                    onSuccess()
                } else {
                    onError()
                }
            },
            onError = {
                onError()
            }
        )
    }

    fun requestChannelTypes(
        onSuccess: (List<HomeTabBean>) -> Unit,
        onError: () -> Unit
    ) {
        launchInViewModelScope(
            block = {
                VideoDataSource.requestVideoTypes()
            },
            onSuccess = {
                if (it != null) {
                    // Generic types are erased at runtime, so a list with other element types
                    // passes this cast and fails only when an element is read as HomeTabBean.
                    @Suppress("UNCHECKED_CAST")
                    onSuccess(it as List<HomeTabBean>)
                } else {
                    onError()
                }
            },
            onError = {
                onError()
            }
        )
    }

    /**
     * Collects the movie, or uncollects it when isCollect; a success runs onSuccess and posts
     * CollectEvent, a failure runs onError.
     */
    fun requestCollect(id: String, isCollect: Boolean, onSuccess: () -> Unit, onError: () -> Unit) {
        // The same isCollect flag picks both the request and its result handler, so each handler
        // receives the result of its own call. A result that is not an ApiResult makes the cast
        // throw.
        launchInViewModelScope(
            block = {
                if (isCollect) ChannelLoadCoroutine(id)() else fetchByIdRequest(id)
            },
            onSuccess = {
                if (isCollect) CollectIdsCoroutine(onSuccess, id, onError)(it as ApiResult<*>)
                else handleCollectResult(it as ApiResult<*>, onSuccess, id, onError)
            },
            onError = { onError() }
        )
    }
}
