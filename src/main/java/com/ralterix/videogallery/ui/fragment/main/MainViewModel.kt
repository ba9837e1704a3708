package com.ralterix.videogallery.ui.fragment.main

import androidx.lifecycle.MutableLiveData
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.net.bean.RankMovieBean
import com.ralterix.videogallery.net.bean.RankMovieResp
import com.ralterix.videogallery.net.bean.RatingBean
import app.async2.CategoryLoader
import app.net.ApiClient
import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import app.async2.ErrorCallback
import app.async2.ErrorCallback2
import app.async2.ErrorCallbackLambda
import app.async2.ErrorHandler
import app.async2.ErrorLogger
import app.async2.HomeDataLoader
import app.async2.HomeResponseHandler
import app.async2.ResultCollector
import app.async2.ResultCollector2
import app.async2.ResultHandler
import app.async2.ResultRequest
import app.async2.SetLoadFlagLambda
import app.async2.StateCollector
import app.async2.TabLoadLambda
import app.async2.TabLoader
import app.async2.ValueDispatchLambda
import app.async2.VideoTypeFetch

/**
 * Each loader pairs an operation with success and failure handlers. onError is passed to both, so
 * an unusable result and a thrown failure reach the caller the same way.
 */
class MainViewModel() : BaseViewModel() {

    // 分类列表
    val topTabs = MutableLiveData<Any>()
    val rankTabs = MutableLiveData<Any>()
    val typeTabs = MutableLiveData<Any>()

    /**
     * 加载分类数据
     */
    fun loadTabs(
        tabId: String?,
        onSuccess: (List<Any>) -> Unit,
        onError: () -> Unit
    ) {
        // tabId may be null; MainFragment passes null for the latest-film variant.
        launchInViewModelScope(
            operation = ResultRequest(tabId, null),
            onSuccess = ResultHandler(onSuccess, onError, null),
            onFailure = ErrorHandler(onError, null)
        )
    }

    fun loadById(
        id: String,
        onSuccess: (Any) -> Unit,
        onError: () -> Unit = {},
    ) {
        launchInViewModelScope(
            operation = VideoTypeFetch(id, null),
            onSuccess = ResultCollector(onSuccess, onError, null),
            onFailure = ErrorCallback2(onError, null)
        )
    }

    /**
     * 加载分类表单数据
     */
    fun loadTabItems(
        tabId: String,
        onSuccess: HomeResponseHandler,
        onError: SetLoadFlagLambda
    ) {
        launchInViewModelScope(
            operation = TabLoader(tabId, null),
            onSuccess = ResultCollector2(onSuccess, onError, null),
            onFailure = ErrorCallback(onError, null)
        )
    }

    /**
     * 加载分类Page数据
     */
    fun loadTabPage(
        tabId: String,
        onSuccess: (Any) -> Unit,
        onError: () -> Unit
    ) {
        launchInViewModelScope(
            operation = TabLoadLambda(tabId, null),
            onSuccess = ValueDispatchLambda(onSuccess, onError, null),
            onFailure = ErrorCallbackLambda(onError, null)
        )
    }

    /**
     * 加载影片列表
     */
    fun loadFilms(
        page: String = "1",
        pageSize: String = "30",
        typeId: String? = null,
        sortType: String = "id",
        sortBy: String = "desc",
        onSuccess: () -> Unit = {},
        onError: () -> Unit = {}
    ) {
        // By default this requests page "1" with 30 items, sorted by id in descending order. All
        // values are passed as strings.
        launchInViewModelScope(
            operation = HomeDataLoader(
                page,
                pageSize,
                typeId,
                null,
                null,
                null,
                null,
                sortType,
                sortBy,
                null
            ),
            onSuccess = StateCollector(onSuccess, this, onError, null),
            onFailure = ErrorLogger(onError, null)
        )
    }

    /**
     * 排行榜（/happy/rankList）：one page of a video type's rank list. Anything but a success
     * calls onError with its message.
     */
    fun ratingList(
        page: String,
        pageSize: String,
        videoTypeId: String,
        onSuccess: (RatingBean) -> Unit,
        onError: (String) -> Unit
    ) {
        launchInViewModelScope(
            block = {
                ApiClient.request<RatingBean> {
                    ApiClient.getApiService().getHappyRankList(
                        hashMapOf("page" to page, "pageSize" to pageSize, "videoTypeId" to videoTypeId)
                    )
                }
            },
            onSuccess = {
                @Suppress("UNCHECKED_CAST")
                when (val result = it as ApiResult<RatingBean>) {
                    is SuccessResult -> onSuccess(result.data)
                    is FailureResult -> onError(result.errorMsg)
                    is ErrorResult -> onError(result.t.message.orEmpty())
                }
            },
            onError = { onError(it.message.orEmpty()) }
        )
    }

    /**
     * 排行榜影片（/rank/movieList）through CategoryLoader for one rank tab. Anything but a success
     * calls onError.
     */
    fun rankList(
        cateId: String,
        cateType: String,
        onSuccess: (List<RankMovieBean>) -> Unit,
        onError: () -> Unit
    ) {
        launchInViewModelScope(
            block = { CategoryLoader(cateId, cateType)() },
            onSuccess = {
                val data = (it as? SuccessResult<*>)?.data as? RankMovieResp
                if (data != null) onSuccess(data.list) else onError()
            },
            onError = { onError() }
        )
    }
}
