/*
 * Fetches the hot movie list through ApiClient.request, with an optional limit.
 */
package app.async2

import app.net.ApiClient

class LaunchFetchWithLimitLambda(
    private val limit: String?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiClient.request<Any?> {
        val params = HashMap<String, String>()
        // With a null limit, the request carries no parameters.
        if (limit != null) {
            params["limit"] = limit
        }

        ApiClient.apiService.getHotMovieList(params)
    }
}
