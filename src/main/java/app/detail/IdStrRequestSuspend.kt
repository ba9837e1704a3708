/*
 * Puts idStr under the single map key "idStr" and calls apiService.cancelCollect.
 */
package app.detail

import app.net.ApiClient

suspend fun idStrRequestSuspend(idStr: String): Any? {
    val requestMap = HashMap<String, String>()
    requestMap.put("idStr", idStr)
    return ApiClient.apiService.cancelCollect(requestMap)
}
