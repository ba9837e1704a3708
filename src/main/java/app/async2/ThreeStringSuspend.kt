package app.async2

import app.net.ApiClient

/**
 * The three strings go into PagedVideoSuspendLambda, and ApiClient.request runs it.
 */
suspend fun threeStringSuspend(first: String, second: String, third: String): Any? =
    ApiClient.request<Any> { PagedVideoSuspendLambda(first, second, third) }
