/*
 * Fetches one filtered page of videos through ApiClient on the view-model scope and hands the
 * outcome to the caller's callbacks. movieListLiveData keeps the latest successful page for
 * observers.
 */
package com.ralterix.videogallery.ui.activity.classification

import androidx.lifecycle.MutableLiveData
import app.async2.FetchFilteredListLambda
import app.net.ApiClient
import app.net.ApiResult
import app.net.SuccessResult
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.net.bean.MovieResp

class ClassificationViewModel : BaseViewModel() {
    /**
     * Typed Any, so observers must cast it. It holds only the most recent successful page and is
     * never set on failure.
     */
    val movieListLiveData = MutableLiveData<Any>()

    fun getMovieList(
        page: String,
        pageSize: String,
        videoTypeId: String,
        videoAreaId: String,
        videoYearId: String,
        sort: String,
        sortType: String,
        sortBy: String,
        onSuccess: (Any?) -> Unit,
        onError: (Any?) -> Unit
    ) {
        // Results reach the caller only through onSuccess and onError; the seventh argument (title)
        // is always null. A success also goes to movieListLiveData.
        launchInViewModelScope(
            { ApiClient.request<MovieResp>(FetchFilteredListLambda(page, pageSize, videoTypeId, videoAreaId, videoYearId, sort, null, sortType, sortBy)) },
            {
                // Any result other than SuccessResult is passed whole to onError. The third lambda
                // forwards whatever the failure path supplies to onError as well.
                @Suppress("UNCHECKED_CAST")
                val result = it as ApiResult<MovieResp>
                if (result is SuccessResult) {
                    // Active observers are notified inside this assignment, so they run before
                    // onSuccess.
                    movieListLiveData.value = result.data
                    onSuccess(result.data)
                } else {
                    onError(result)
                }
            },
            { onError(it) }
        )
    }
}
