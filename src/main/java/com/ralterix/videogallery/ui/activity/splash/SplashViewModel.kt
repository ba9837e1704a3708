/*
 * Starts the tourist login during splash. The result goes to one LoginResultHandler, and a thrown
 * error goes to ErrorCallback; both are built from the caller's callbacks.
 */
package com.ralterix.videogallery.ui.activity.splash

import app.teen.gallery.EmptyMapRequestRunner
import app.teen.gallery.ErrorCallback
import app.teen.gallery.LoginResultHandler
import app.net.ApiResult
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.net.bean.LoginResp

class SplashViewModel : BaseViewModel() {

    /** Registers a tourist with the server; LoginResultHandler keeps the token and user info. */
    fun autoLogin(onSuccess: () -> Unit, onFailure: () -> Unit) {
        // Built once per call, before the launch, and then used by the result lambda.
        val handler = LoginResultHandler(onSuccess, onFailure)
        @Suppress("UNCHECKED_CAST")
        launchInViewModelScope({ EmptyMapRequestRunner()() }, { handler(it as ApiResult<LoginResp>?) }, ErrorCallback(onFailure))
    }
}
