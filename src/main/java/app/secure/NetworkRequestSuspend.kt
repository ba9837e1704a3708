/*
 * Issues the unregister API call with an empty parameter map and returns its raw result.
 */
package app.secure

import app.net.ApiClient

class NetworkRequestSuspend : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return ApiClient.apiService.unregister(HashMap<String, String>())
    }
}
