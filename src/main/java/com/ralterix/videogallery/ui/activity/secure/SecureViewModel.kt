package com.ralterix.videogallery.ui.activity.secure

import com.ralterix.videogallery.base.BaseViewModel
import app.secure.LogoutResultHandler
import app.secure.NetworkErrorHandler
import app.secure.UnregisterRequestSuspend

class SecureViewModel : BaseViewModel() {

    /**
     * Success goes to onSuccess. Result failures and network errors share one no-op onError.
     */
    fun requestSecureInfo(onSuccess: () -> Unit){
        val onError = {}
        launchInViewModelScope(
            UnregisterRequestSuspend(),
            LogoutResultHandler(onSuccess, onError),
            NetworkErrorHandler(onError)
        )
    }


}
