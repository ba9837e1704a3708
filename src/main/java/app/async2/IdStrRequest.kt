package app.async2

import app.net.ApiClient
import com.ss.ttvideoengine.a_2

suspend fun idStrRequest(idStr: String): Any? {
    val params = a_2.i(Unit)
    // Always sent, even when empty, unlike videoTypeId in videoTypeRequest.
    params["idStr"] = idStr
    return ApiClient.apiService.cancelCollect(params)
}
