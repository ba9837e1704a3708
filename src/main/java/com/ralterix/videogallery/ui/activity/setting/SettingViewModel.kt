package com.ralterix.videogallery.ui.activity.setting

import com.ralterix.videogallery.base.BaseViewModel
import app.setting.request.ErrorHandlerBlock
import app.setting.request.MapRequestWrapper
import app.setting.request.SettingActionLambda
import app.setting.request.SuccessHandlerBlock

class SettingViewModel : BaseViewModel() {

    fun requestClearCache(onSuccess: () -> Unit){
        val onError = {}
        // Passes isSuccess = false and code 1 to SettingActionLambda.
        launchRequest(SettingActionLambda(this, onSuccess, onError, 1), false)
    }


    fun requestSilently(){
        // No caller callback. settingOnComplete runs on both success and error.
        launchRequest({}, true)
    }

    /**
     * @param onComplete 完成回调
     */
    fun launchRequest(
        onComplete: () -> Unit,
        isSuccess: Boolean
    ) {
        launchInViewModelScope(
            MapRequestWrapper(),
            SuccessHandlerBlock(isSuccess, onComplete),
            ErrorHandlerBlock(onComplete)
        )
    }

    companion object {
        // requestClearCache runs SettingActionLambda type 1, the /center/unregister request.
        fun deleteAccount(model: SettingViewModel, onSuccess: () -> Unit) = model.requestClearCache(onSuccess)

        fun requestSilently(model: SettingViewModel) = model.requestSilently()
    }
}
