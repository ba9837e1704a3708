package app.async2

import app.net.ApiClient
import com.ss.ttvideoengine.a_2

suspend fun videoTypeRequest(videoTypeId: String): Any? {
    val params = a_2.i(Unit)
    // An empty id leaves the key out rather than sending an empty value.
    if (videoTypeId.isNotEmpty()) {
        params["videoTypeId"] = videoTypeId
    }
    return ApiClient.apiService.getNewMovieList(params)
}
