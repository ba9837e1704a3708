package app.detail

import app.net.ApiClient

/**
 * Movie-detail fetch routed through ApiClient.request; the raw call is idRequestFetchSuspend.
 */
suspend fun sendIdFetchRequest(id: String): Any? =
    ApiClient.request { idRequestFetchSuspend(id) }
