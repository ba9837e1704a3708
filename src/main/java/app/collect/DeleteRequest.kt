package app.collect

import app.net.ApiClient
import app.net.ApiResult

// -------------------- 仓库/接口 --------------------
suspend fun deleteRequest(params: String): ApiResult<Any> {
    val map = hashMapOf<String, Any?>()
    // Ids go as one comma-joined string under "idStr".
    map["idStr"] = params
    return ApiClient.apiService.cancelCollect(
        map
    )
}
