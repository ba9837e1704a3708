package app.channel.select

import app.net.ApiClient

/**
 * Calls collectMovie with the id sent under map key "id".
 */
suspend fun fetchByIdSuspend(id: String) =
    ApiClient.apiService.collectMovie(hashMapOf("id" to id))
