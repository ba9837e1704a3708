package app.async2

import app.net.ApiClient
import com.ss.ttvideoengine.a_2

class LaunchFetchWithLimitLambda(
    private val limit: String?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = ApiClient.request {
        val params = a_2.i(Unit)
        // The limit key is sent only when limit is non-null.
        if (limit != null) {
            params["limit"] = limit
        }

        ApiClient.apiService.getHotMovieList(params)
    }
}
