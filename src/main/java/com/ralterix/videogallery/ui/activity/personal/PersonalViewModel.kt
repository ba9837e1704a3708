/*
 * Loads and saves the profile for PersonalActivity. Each request passes three lambdas to
 * launchInViewModelScope: the request, a result collector that is given this view model, and an
 * error handler.
 */
package com.ralterix.videogallery.ui.activity.personal

import androidx.lifecycle.MutableLiveData
import app.net.ApiResult
import app.personal.ErrorCallbackHandler
import app.personal.PersonalResultCollector
import app.personal.PersonalStateCollector
import app.personal.UnstableNetworkToastHandler
import app.personal.UpdateProfileRunner
import app.personal.launchRequestLambda
import com.ralterix.videogallery.base.BaseViewModel

class PersonalViewModel : BaseViewModel() {

    // The UserInfoResp from /customer/info or /customer/updateInfo, bound by PersonalInfoBinder(act, 0).
    val userInfoLiveData = MutableLiveData<Any?>()

    /**
     * The result is cast to ApiResult before it is collected, so any other type throws
     * ClassCastException at this point. The empty lambdas handed to the collector and the handler
     * add no behaviour of their own.
     */
    fun getUserInfo() {
        launchInViewModelScope(
            { launchRequestLambda() },
            { PersonalResultCollector(this, {}, {}).collect(it as ApiResult<*>) },
            { ErrorCallbackHandler {}.handle(it) }
        )
    }

    /**
     * Sends only the given fields to /customer/updateInfo; the saved info the server returns is shown.
     */
    fun updateUserInfo(gender: String? = null, birthday: String? = null, areaCodes: String? = null) {
        // Unlike getUserInfo, the result goes to PersonalStateCollector and failures go to
        // UnstableNetworkToastHandler.
        launchInViewModelScope(
            { UpdateProfileRunner(gender, birthday, areaCodes).run() },
            { PersonalStateCollector(this, {}, {}).collect(it as ApiResult<*>) },
            { UnstableNetworkToastHandler {}.handle(it) }
        )
    }
}
