/*
 * Wraps the tourist registration in ApiClient.request typed as LoginResp and returns its result.
 */
package app.teen.gallery

import app.net.ApiClient
import com.ralterix.videogallery.net.bean.LoginResp

class EmptyMapRequestRunner {
    suspend operator fun invoke(): Any? {
        return ApiClient.request<LoginResp>(
            block = EmptyMapRequest()
        )
    }
}
