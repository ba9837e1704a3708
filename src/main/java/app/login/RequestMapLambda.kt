package app.login

import app.net.ApiClient

suspend fun RequestMapLambda(): Any? {
    val data = HashMap<String, String>()
    // The empty parameter map is passed to getCollectList unchanged.
    return ApiClient.apiService.getCollectList(data)
}
