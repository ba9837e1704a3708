package app.account

import app.net.ApiClient

class CodeRequestRunner(private val code: String) {
    /**
     * Runs the login request through ApiClient.request and returns its result typed as Any.
     */
    suspend operator fun invoke(): Any {
        return ApiClient.request(SubmitCodeRequest(code))
    }
}
