/*
 * Runs a SendCodeRequest for the code through ApiClient.request, with the response typed as
 * LoginResp.
 */
package app.account

import app.net.ApiClient
import com.ralterix.videogallery.net.bean.LoginResp

class SendCodeCall(private val code: String) {
    suspend operator fun invoke(): Any {
        return ApiClient.request<LoginResp>(SendCodeRequest(code))
    }
}
