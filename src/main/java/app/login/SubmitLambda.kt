/*
 * Runs RequestMapLambda through ApiClient.request and returns whatever that call yields.
 */
package app.login

import app.net.ApiClient

suspend fun SubmitLambda(): Any? {
    return ApiClient.request<Any?>(::RequestMapLambda)
}
