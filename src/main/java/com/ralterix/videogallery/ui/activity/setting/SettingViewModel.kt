package com.ralterix.videogallery.ui.activity.setting

import app.actions.ActionLambda
import com.ralterix.videogallery.base.BaseViewModel
import app.setting.request.ErrorHandlerBlock
import app.setting.request.MapRequestWrapper
import app.setting.request.SettingActionLambda
import app.setting.request.SettingDialogAction
import app.setting.request.SuccessHandlerBlock

class SettingViewModel : BaseViewModel() {

    fun requestClearCache(onSuccess: SettingDialogAction){
        val onError = ActionLambda.settingOnError
        // Passes isSuccess = false and code 1 to SettingActionLambda.
        launchRequest(SettingActionLambda(this, onSuccess, onError, 1), false)
    }


    fun requestSilently(){
        // No caller callback. settingOnComplete runs on both success and error.
        launchRequest(ActionLambda.settingOnComplete, true)
    }

    /**
     * @param onComplete 完成回调
     */
    fun launchRequest(
        onComplete: () -> Unit,
        isSuccess: Boolean
    ) {
        launchInViewModelScope(
            MapRequestWrapper(null),
            SuccessHandlerBlock(isSuccess, onComplete, null),
            ErrorHandlerBlock(onComplete, null)
        )
    }

}
