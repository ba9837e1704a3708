package com.ralterix.videogallery.ui.fragment.main

import androidx.lifecycle.MutableLiveData
import com.ralterix.videogallery.base.BaseViewModel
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
            block = ResultRequest(tabId, null),
            onSuccess = ResultHandler(onSuccess, onError, null),
            onError = ErrorHandler(onError, null)
        )
    }

    fun loadById(
        id: String,
        onSuccess: (Any) -> Unit,
        onError: () -> Unit = {},
    ) {
        launchInViewModelScope(
            block = VideoTypeFetch(id, null),
            onSuccess = ResultCollector(onSuccess, onError, null),
            onError = ErrorCallback2(onError, null)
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
            block = TabLoader(tabId, null),
            onSuccess = ResultCollector2(onSuccess, onError, null),
            onError = ErrorCallback(onError, null)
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
            block = TabLoadLambda(tabId, null),
            onSuccess = ValueDispatchLambda(onSuccess, onError, null),
            onError = ErrorCallbackLambda(onError, null)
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
            block = HomeDataLoader(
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
            onError = ErrorLogger(onError, null)
        )
    }
}
