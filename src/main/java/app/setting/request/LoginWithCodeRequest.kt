/*
 * Puts the mobile number and code into a parameter map and calls doMobileLogin directly.
 * LoginWithCodeTask wraps this call in ApiClient.request.
 */
package app.setting.request

import app.net.ApiClient
import java.util.HashMap

/**
 * Performs the phone-number login request with the given verification code.
 */
class LoginWithCodeRequest(mobile:String,code:String) : suspend () -> Any? {

    private var mobile_: String? = null
    private var code_: String? = null

    init {
        mobile_ = mobile
        code_ = code
    }
    override suspend fun invoke(): Any? {
        val params: HashMap<String, String> = HashMap()
        // Both fields are set in init from non-null parameters, so these assertions cannot fail.
        params["mobile"] = mobile_!!
        params["code"] = code_!!
        return ApiClient.apiService.doMobileLogin(params)
    }
}
