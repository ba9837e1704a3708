/*
 * Runs the two phone-login requests through launchInViewModelScope, each with a request block, a
 * result handler and a network-error handler from app.login. Each response is cast to ApiResult<*>
 * before it reaches its handler.
 */
package com.ralterix.videogallery.ui.activity.login

import app.login.NetworkErrorLambda
import app.login.PhoneCodeLambda
import app.login.SendResultLambda
import app.login.SubmitCodeCall
import app.login.SubmitCodeNetworkErrorHandler
import app.login.VerifyResultHandler
import app.net.ApiResult
import com.ralterix.videogallery.base.BaseViewModel

class LoginViewModel : BaseViewModel() {
    /**
     * onSuccess is passed on to SendResultLambda together with the response.
     */
    fun sendCode(mobile: String, onSuccess: () -> Unit) {
        launchInViewModelScope({
            PhoneCodeLambda(mobile)
        }, { response ->
            SendResultLambda(response as ApiResult<*>, onSuccess)
        }, {
            NetworkErrorLambda(it)
        })
    }

    fun submitLogin(mobile: String, code: String, onComplete: () -> Unit) {
        launchInViewModelScope({
            SubmitCodeCall(mobile, code)()
        }, { loginResponse ->
            VerifyResultHandler(this, onComplete)(loginResponse as ApiResult<*>)
        }, {
            SubmitCodeNetworkErrorHandler()(it)
        })
    }
}
