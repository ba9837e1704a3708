/*
 * Runs a MapRequestWrapper request in the view-model scope and hands the result or the error to
 * lambdas that share one onComplete. requestClearCache passes a type-1 SettingActionLambda with
 * isSuccess false, and requestSilently passes an empty callback with isSuccess true.
 */
package com.ralterix.videogallery.ui.activity.setting

import com.ralterix.videogallery.base.BaseViewModel
import app.login.CollectResultLambda
import app.login.ErrorCallbackLambda
import app.net.ApiResult
import app.setting.request.MapRequestWrapper
import app.setting.request.SettingActionLambda

class SettingViewModel : BaseViewModel() {

    fun requestClearCache(onSuccess: () -> Unit){
        val onError = {}
        launchRequest(SettingActionLambda(this, onSuccess, onError, 1), false)
    }


    fun requestSilently(){
        launchRequest({}, true)
    }

    /**
     * @param onComplete 完成回调
     */
    fun launchRequest(
        onComplete: () -> Unit,
        isSuccess: Boolean
    ) {
        // The result is cast to ApiResult<*>, which throws if another type arrives; isSuccess is
        // passed through unchanged to CollectResultLambda.
        launchInViewModelScope(
            MapRequestWrapper(),
            { CollectResultLambda(it as ApiResult<*>, isSuccess, onComplete) },
            { ErrorCallbackLambda(it, onComplete) }
        )
    }

    companion object {
        // requestClearCache runs SettingActionLambda type 1, the /center/unregister request.
        fun deleteAccount(model: SettingViewModel, onSuccess: () -> Unit) = model.requestClearCache(onSuccess)

        fun requestSilently(model: SettingViewModel) = model.requestSilently()
    }
}
