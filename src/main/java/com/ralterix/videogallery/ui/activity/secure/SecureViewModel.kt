package com.ralterix.videogallery.ui.activity.secure

import app.actions.ActionLambda
import com.ralterix.videogallery.base.BaseViewModel
import app.secure.LogoutResultHandler
import app.secure.NetworkErrorHandler
import app.secure.NetworkRequestSuspend
import app.secure.SecureAction

class SecureViewModel : BaseViewModel() {

    /**
     * Success goes to onSuccess. Result failures and network errors share
     * ActionLambda.secureOnError.
     */
    fun requestSecureInfo(onSuccess: SecureAction){
        val onError = ActionLambda.secureOnError
        launchInViewModelScope(
            NetworkRequestSuspend(null),
            LogoutResultHandler(onSuccess, onError, null),
            NetworkErrorHandler(onError, null)
        )
    }


}
