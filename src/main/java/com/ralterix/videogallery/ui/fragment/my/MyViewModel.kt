package com.ralterix.videogallery.ui.fragment.my

import com.ralterix.videogallery.base.BaseViewModel
import app.account.collectResult
import app.account.handleError
import app.net.ApiResult
import app.setting.request.MapRequestWrapper

class MyViewModel: BaseViewModel() {
    /**
     * 发起请求，成功或失败后都回调 onComplete
     */
    fun fetchInfo(onComplete: () -> Unit, flag: Boolean) {
        // onComplete goes to both the result and the error callback. flag is forwarded unchanged
        // to collectResult's CollectEvent.
        launchInViewModelScope(MapRequestWrapper(), { collectResult(it as ApiResult<*>, flag, onComplete) }, { handleError(it, onComplete) })
    }
}
