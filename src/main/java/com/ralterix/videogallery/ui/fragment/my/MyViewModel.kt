package com.ralterix.videogallery.ui.fragment.my

import com.ralterix.videogallery.base.BaseViewModel
import user.login.ErrorCallback
import user.login.LogManager
import user.login.PhoneCodeRequest

class MyViewModel: BaseViewModel() {
    /**
     * 发起请求，成功或失败后都回调 onComplete
     */
    fun fetchInfo(onComplete: () -> Unit, flag: Boolean) {
        // onComplete goes to both the request and the error callback. flag is forwarded unchanged
        // to PhoneCodeRequest.
        launchInViewModelScope(LogManager(), PhoneCodeRequest(flag, onComplete), ErrorCallback(onComplete))
    }
}
