package app.login

import app.net.ApiClient

suspend fun RequestMapLambda(): Any? {
    val data = com.ss.ttvideoengine.a_2.i(Unit)
    // The value from a_2.i is passed to getCollectList unchanged.
    return ApiClient.apiService.getCollectList(data)
}
