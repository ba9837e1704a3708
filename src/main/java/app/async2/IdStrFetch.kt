/*
 * Runs idStrRequest through ApiClient.request and returns its result untyped.
 */
package app.async2

import app.net.ApiClient

suspend fun idStrFetch(idStr: String): Any? = ApiClient.request<Any?> {
    idStrRequest(idStr)
}
