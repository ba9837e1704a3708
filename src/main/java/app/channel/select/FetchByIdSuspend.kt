package app.channel.select

import app.net.ApiClient

/**
 * Calls addCollect with the id sent under map key "id".
 */
suspend fun fetchByIdSuspend(id: String) =
    ApiClient.apiService.addCollect(hashMapOf("id" to id))
