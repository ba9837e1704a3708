/*
 * Hands IdRequestLambda(id) to ApiClient.request and returns its result.
 */
package app.async2

import app.net.ApiClient

internal class IdLoadLambda(
    private val id: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        ApiClient.request<Any?>(IdRequestLambda(id))
}
