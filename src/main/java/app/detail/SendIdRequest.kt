package app.detail

import app.net.ApiClient

/**
 * Collect request routed through ApiClient.request; the raw call is idRequestSuspend.
 */
suspend fun sendIdRequest(id: String): Any? =
    ApiClient.request { idRequestSuspend(id) }
