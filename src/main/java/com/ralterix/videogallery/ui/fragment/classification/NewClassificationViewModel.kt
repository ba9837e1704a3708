/*
 * Loads the category tabs for the classification page and reports them through the caller's two
 * callbacks.
 */
package com.ralterix.videogallery.ui.fragment.classification

import app.channel.select.ChannelFetchCoroutine
import app.net.ApiResult
import app.net.SuccessResult
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.net.bean.HomeTabBean
import com.ralterix.videogallery.net.bean.HomeTabResp

class NewClassificationViewModel : BaseViewModel() {

    /**
     * The classification grid: the home tabs at position "TYPE_TAB". Anything but a success calls
     * onError.
     */
    fun fetchMovieTypes(onSuccess: (List<HomeTabBean>) -> Unit, onError: () -> Unit) {
        // A non-success ApiResult and a thrown error both end in onError, so callers need only one
        // failure path. On success, data.list is passed on as it is.
        launchInViewModelScope(
            block = { ChannelFetchCoroutine("TYPE_TAB")() },
            onSuccess = {
                @Suppress("UNCHECKED_CAST")
                val result = it as ApiResult<HomeTabResp>
                if (result is SuccessResult) onSuccess(result.data.list) else onError()
            },
            onError = { onError() }
        )
    }
}
