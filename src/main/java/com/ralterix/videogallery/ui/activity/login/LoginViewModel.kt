package com.ralterix.videogallery.ui.activity.login

import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.utils.UserInfoManager

class LoginViewModel : BaseViewModel() {
    fun sendCode(mobile: String, onSuccess: () -> Unit) {
        launchInViewModelScope({
            Api.getApiService().phoneCode(mobile)
        }, { response ->
            onSuccess()
            MToast.show(response.message())
        }, {

        })
    }

    fun submitLogin(onComplete: () -> Unit, fromPhone: Boolean) {
        launchInViewModelScope({
            Api.getApiService().submitLogin()
        }, { loginResponse ->
            loginResponse.certain?.let { UserInfoManager.saveUserToken(it) }
            loginResponse.continuously?.let { UserInfoManager.saveUserToken(it) }
            onComplete()
            if (!fromPhone) {
                MToast.show(loginResponse.message())
            }
        }, {
            onComplete()
        })
    }

}
