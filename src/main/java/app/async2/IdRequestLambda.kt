/*
 * Calls getMovieTypeAll with a single "id" option holding the id in decimal, so 42 is sent as
 * "42".
 */
package app.async2

import app.net.ApiClient

internal class IdRequestLambda(
    private val id: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val options = HashMap<String, String>().apply {
            put("id", id.toString())
        }
        return ApiClient.apiService.getMovieTypeAll(options)
    }
}
