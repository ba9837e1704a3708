package com.ralterix.videogallery.wxapi

import app.account.CodeRequestRunner
import app.account.LoginResultHandler
import app.account.NetworkErrorHandler
import app.account.NetworkErrorNotifier
import app.account.SendCodeCall
import app.account.WeChatLoginHandler
import app.net.ApiClient
import app.net.ApiResult
import app.net.SuccessResult
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.net.bean.UserInfoResp
import com.ralterix.videogallery.utils.UserInfoManager

/** The WeChat callback's requests: log in or bind with the auth code, then load the user info. */
class WXViewModel : BaseViewModel() {

    fun wechatLogin(code: String, callback: (Boolean) -> Unit) {
        launchInViewModelScope({ CodeRequestRunner(code)() }, { LoginResultHandler(this, callback)(it as ApiResult<*>) },
            { NetworkErrorHandler(callback)(it) })
    }

    fun bindWechat(code: String, callback: (Boolean) -> Unit) {
        launchInViewModelScope({ SendCodeCall(code)() }, { WeChatLoginHandler(callback)(it as ApiResult<*>) },
            { NetworkErrorNotifier(callback)(it) })
    }

    /** Runs onLoaded once /customer/info answers; with keep, the kept user takes its name, head and mobile. */
    fun loadUserInfo(onLoaded: () -> Unit, keep: Boolean) {
        launchInViewModelScope({
            ApiClient.request<UserInfoResp> { ApiClient.apiService.getUserInfo(HashMap()) }
        }, { result ->
            val info = (result as? SuccessResult<*>)?.data as? UserInfoResp
            if (keep && info != null) UserInfoManager.getUserInfo()?.let {
                UserInfoManager.saveUserInfo(it.copy(nickname = info.nickname, head_img_url = info.head_img_url, mobile = info.mobile))
            }
            onLoaded()
        }, { onLoaded() })
    }
}
