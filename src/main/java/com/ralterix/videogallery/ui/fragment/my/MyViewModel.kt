package com.ralterix.videogallery.ui.fragment.my

import com.ralterix.videogallery.base.BaseViewModel
import app.setting.request.ErrorHandlerBlock
import app.setting.request.MapRequestWrapper
import app.setting.request.SuccessHandlerBlock

class MyViewModel: BaseViewModel() {
    /**
     * 发起请求，成功或失败后都回调 onComplete
     */
    fun fetchInfo(onComplete: () -> Unit, flag: Boolean) {
        // onComplete goes to both the result and the error callback. flag is forwarded unchanged
        // to SuccessHandlerBlock.
        launchInViewModelScope(MapRequestWrapper(), SuccessHandlerBlock(flag, onComplete), ErrorHandlerBlock(onComplete))
    }
}
