/*
 * Passes a call to fetchByIdSuspend for id into ApiClient.request, typed as Any?.
 */
package app.channel.select

import app.net.ApiClient

suspend fun fetchByIdRequest(id: String) = ApiClient.request<Any?> { fetchByIdSuspend(id) }
