/*
 * Each call builds a new LoginWithCodeRequest and returns whatever ApiClient.request returns for
 * it.
 */
package app.setting.request

import app.net.ApiClient

/**
 * Runs [LoginWithCodeRequest] through [ApiClient.request].
 */
class LoginWithCodeTask(mobile:String,code:String) : suspend () -> Any? {

    private var mobile_: String? = null
    private var code_: String? = null

    init {
        mobile_ = mobile
        code_ = code
    }

    override suspend fun invoke(): Any? {
        return ApiClient.request<Any?>(LoginWithCodeRequest(mobile_!!,code_!!))
    }
}
