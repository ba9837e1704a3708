package com.ralterix.videogallery.ui.activity.detail

import androidx.lifecycle.MutableLiveData

import com.ralterix.videogallery.base.BaseViewModel

import app.async2.VideoDetailLoaderLambda
import app.async2.idStrFetch
import app.detail.errorLogHandler
import app.detail.collectListResultHandler
import app.detail.collectResultHandler
import app.detail.failureLogHandler
import app.net.ApiResult

class DetailViewModel : BaseViewModel() {

    val detailData: MutableLiveData<Any> = MutableLiveData()

    /**
     * Collects the movie (/collect/collect). The default callbacks do nothing, so callers may
     * omit both. The id goes to both the request and the result handler.
     */
    fun collectMovie(id: String, onSuccess: () -> Unit = {}, onError: () -> Unit = {}) {
        launchInViewModelScope({ VideoDetailLoaderLambda(id) },
            { collectResultHandler(it as ApiResult<*>, onSuccess, id, onError) },
            { errorLogHandler(it, onError) }
        )
    }

    /**
     * Uncollects the movies (/collect/delCollect), same shape as collectMovie. onError can be
     * triggered by either the result handler or the error handler.
     */
    fun cancelCollect(idStr: String, onSuccess: () -> Unit = {}, onError: () -> Unit = {}) {
        launchInViewModelScope(
            { idStrFetch(idStr) },
            { collectListResultHandler(it as ApiResult<*>, onSuccess, idStr, onError) },
            { failureLogHandler(it, onError) }
        )
    }
}
