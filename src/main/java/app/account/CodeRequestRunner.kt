/*
 * Sends the code through a SubmitCodeRequest via ApiClient.request, with the response typed as
 * LoginResp.
 */
package app.account

import app.net.ApiClient
import com.ralterix.videogallery.net.bean.LoginResp

class CodeRequestRunner(private val code: String) {
    suspend operator fun invoke(): Any {
        return ApiClient.request<LoginResp>(SubmitCodeRequest(code))
    }
}
