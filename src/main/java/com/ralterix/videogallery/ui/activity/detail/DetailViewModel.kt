package com.ralterix.videogallery.ui.activity.detail

import androidx.lifecycle.MutableLiveData

import com.ralterix.videogallery.base.BaseViewModel

import app.detail.ErrorLogHandler
import app.detail.CollectListResultHandler
import app.detail.CollectResultHandler
import app.detail.FailureLogHandler
import app.detail.SendIdRequest
import app.detail.SendIdStrRequest

class DetailViewModel : BaseViewModel() {

    val detailData: MutableLiveData<Any> = MutableLiveData()

    /**
     * The default callbacks do nothing, so callers may omit both. The id goes to both the request
     * and the result handler.
     */
    fun loadDetail(id: String, onSuccess: () -> Unit = {}, onError: () -> Unit = {}) {
        launchInViewModelScope(SendIdRequest(id, null),
            CollectResultHandler(onSuccess, id, onError, null),
            ErrorLogHandler(onError, null)
        )
    }

    /**
     * Same shape as loadDetail. onError can be triggered by either the result handler or the error
     * handler.
     */
    fun loadRelated(idStr: String, onSuccess: () -> Unit = {}, onError: () -> Unit = {}) {
        launchInViewModelScope(
            SendIdStrRequest(idStr, null),
            onSuccess = CollectListResultHandler(onSuccess, idStr, onError, null),
            onError = FailureLogHandler(onError, null)
        )
    }
}
