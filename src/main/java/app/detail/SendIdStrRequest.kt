package app.detail

import app.net.ApiClient

/**
 * Cancel-collect request routed through ApiClient.request; the raw call is idStrRequestSuspend.
 */
suspend fun sendIdStrRequest(idStr: String): Any? =
    ApiClient.request { idStrRequestSuspend(idStr) }
