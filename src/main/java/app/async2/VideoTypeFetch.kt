/*
 * Runs videoTypeRequest through ApiClient.request and returns its result untyped.
 */
package app.async2

import app.net.ApiClient

suspend fun videoTypeFetch(videoTypeId: String): Any? = ApiClient.request<Any?> {
    videoTypeRequest(videoTypeId)
}
