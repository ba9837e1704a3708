/*
 * Wraps the unregister call in ApiClient.request, expecting a LoginResp body, and returns that
 * result untyped.
 */
package app.secure

import app.net.ApiClient
import com.ralterix.videogallery.net.bean.LoginResp

class UnregisterRequestSuspend : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return ApiClient.request<LoginResp>(NetworkRequestSuspend())
    }
}
