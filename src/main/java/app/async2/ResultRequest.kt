package app.async2

import app.net.ApiClient

class ResultRequest(private val key: String?) {
    /**
     * Each fetch wraps the key in a new PositionRequestLambda.
     */
    suspend fun fetch(): Any = ApiClient.request<Any?>(PositionRequestLambda(key))
}
