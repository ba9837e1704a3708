/*
 * Requests tourist registration with an empty parameter map and returns the raw result.
 */
package app.teen.gallery

import app.net.ApiClient

class EmptyMapRequest :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return ApiClient.apiService.registerTourist(HashMap())
    }
}
