package app.account

import app.net.ApiClient

class SendCodeCall(private val code: String) {
    /**
     * Returns whatever ApiClient.request yields for the bind request, typed as Any.
     */
    suspend operator fun invoke(): Any {
        return ApiClient.request(SendCodeRequest(code))
    }
}
