package com.ralterix.videogallery.ui.activity.classification

import androidx.lifecycle.MutableLiveData
import com.ralterix.videogallery.base.BaseViewModel

class ClassificationViewModel : BaseViewModel() {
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
        // Results reach the caller only through onSuccess and onError; the seventh API argument is
        // always null.
        launchInViewModelScope(
            { apiService.getMovieList(page, pageSize, videoTypeId, videoAreaId, videoYearId, sort, null, sortType, sortBy) },
            { onSuccess(it) },
            { onError(it) }
        )
    }
}
