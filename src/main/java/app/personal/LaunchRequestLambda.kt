/*
 * Runs the user-info request through ApiClient.request and returns its untyped result.
 */
package app.personal

import app.net.ApiClient

internal suspend fun launchRequestLambda(): Any? {
    return ApiClient.request<Any?>(::requestSuspendLambda)
}
