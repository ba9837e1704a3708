package com.ralterix.videogallery.ui.activity.login

import app.login.NetworkErrorLambda
import app.login.SendCodeRequest
import app.login.SendResultLambda
import app.login.SubmitCodeCall
import app.login.SubmitCodeNetworkErrorHandler
import app.login.VerifyResultHandler
import app.net.ApiClient
import app.net.ApiResult
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.base.BaseViewModel

class LoginViewModel : BaseViewModel() {
    fun sendCode(mobile: String, onSuccess: () -> Unit) {
        launchInViewModelScope({
            ApiClient.request<Any?> { SendCodeRequest(mobile)() }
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

    fun bindMobile(mobile: String, code: String, onComplete: () -> Unit) {
        launchInViewModelScope({
            ApiClient.request<LoginResp> { ApiClient.apiService.bindMobile(hashMapOf("mobile" to mobile, "code" to code)) }
        }, { bindResponse ->
            VerifyResultHandler(this, onComplete)(bindResponse as ApiResult<*>)
        }, {
            SubmitCodeNetworkErrorHandler()(it)
        })
    }
}
