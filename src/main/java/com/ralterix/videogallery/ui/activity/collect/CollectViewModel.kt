/*
 * Holds the collection data that the collect screen observes, and deletes collected items by an id
 * string. The request, the result handler and the error handler all run through the base class's
 * launchInViewModelScope.
 */
package com.ralterix.videogallery.ui.activity.collect

import androidx.lifecycle.MutableLiveData

import com.ralterix.videogallery.base.BaseViewModel

import app.collect.deleteCollectFlow
import app.collect.deleteErrorHandler
import app.collect.deleteResultHandler
import app.net.ApiResult

class CollectViewModel : BaseViewModel() {

    /**
     * Typed as Any, so observers must cast the value themselves.
     */
    val collectData: MutableLiveData<Any> = MutableLiveData()

    /**
     * Deletes the comma-joined ids through /collect/delCollect; CollectEvent is posted on success.
     */
    fun deleteResultCall(idStr: String, onSuccess: () -> Unit = {}, onError: () -> Unit = {}) {
        // The same idStr is sent in the request and passed to the result handler.
        launchInViewModelScope({ deleteCollectFlow(idStr) },
            { deleteResultHandler(it as ApiResult<*>, onSuccess, idStr, onError) },
            { deleteErrorHandler(it, onError) })
    }
}
