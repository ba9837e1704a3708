/*
 * Sends idStr as the only parameter of the cancelCollect service call.
 */
package app.async2

import app.net.ApiClient

suspend fun idStrRequest(idStr: String): Any? {
    val params = HashMap<String, String>()
    params["idStr"] = idStr
    return ApiClient.apiService.cancelCollect(params)
}
