package app.async2

import app.net.ApiClient
import com.ss.ttvideoengine.a_2

class LaunchFetchDataLambda : suspend () -> Any? {
    /**
     * Fetches the banner list with the base parameter map and no extra keys.
     */
    override suspend fun invoke(): Any? = ApiClient.request {
        val params = a_2.i(Unit)
        ApiClient.apiService.getBannerList(params)
    }
}
