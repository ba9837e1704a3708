/*
 * Caches the logged-in user's token and LoginResp in memory, loading them lazily from MMKV and
 * writing through on every save. The token is looked up first under its own key, then inside the
 * stored user JSON, and login state is just whether a non-empty token is found.
 */
package com.ralterix.videogallery.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralterix.videogallery.net.bean.LoginResp

object UserInfoManager {
    private var USER_INFO_JSON = "user_info_json"
    private var USER_TOKEN = "user_token"

    private var mUserInfo: LoginResp? = null
    private var mToken: String? = null

    fun getUserId(): String {
        val userInfo = getUserInfo()
        // With no stored user, userInfo?.id is null, and toString() then yields the text "null",
        // not an empty string.
        return userInfo?.id.toString()
    }

    fun getUserToken(): String {
        // An empty cached token counts as missing, so storage is read again on each call until a
        // non-empty token turns up.
        if (mToken.isNullOrEmpty()) {
            //先判断token是否存在，再判断用户信息
            val cachedToken = MMKVUtil.get(USER_TOKEN, "") as String
            if (cachedToken.isNotEmpty()) {
                mToken = cachedToken
            } else {
                // As a fallback, the token inside the saved user JSON is used, and the parsed user
                // is cached too, so getUserInfo skips parsing.
                val userJson = MMKVUtil.get(USER_INFO_JSON, "") as String
                if (userJson.isNotEmpty()) {
                    val userBean = Gson().fromJson<LoginResp>(
                        userJson, object : TypeToken<LoginResp?>() {}.type
                    )
                    mUserInfo = userBean
                    mToken = userBean?.token
                }
            }
        }
        return if (mToken == null) "" else mToken!!
    }

    fun saveUserToken(token: String) {
        mToken = token
        MMKVUtil.save(USER_TOKEN, token)
    }

    fun isLogin(): Boolean {
        return getUserToken().isNotEmpty()
    }

    fun getUserInfo(): LoginResp? {
        // null marks "not loaded", so a missing stored user is looked up again on every call.
        if (mUserInfo == null) {
            val userJson = MMKVUtil.get(USER_INFO_JSON, "") as String
            if (userJson.isNotEmpty()) {
                mUserInfo = Gson().fromJson<LoginResp?>(
                    userJson, object : TypeToken<LoginResp?>() {}.type
                )
            }
        }
        return mUserInfo
    }

    fun saveUserInfo(userInfo: LoginResp) {
        mUserInfo = userInfo
        MMKVUtil.save(USER_INFO_JSON, Gson().toJson(userInfo))
    }

}
