/*
 * Builds a SendCodeRequest for phone, invokes it inside ApiClient.request and returns the result.
 */
package app.login

import app.net.ApiClient

suspend fun PhoneCodeLambda(phone: String): Any? {
    return ApiClient.request<Any?> { SendCodeRequest(phone)() }
}
