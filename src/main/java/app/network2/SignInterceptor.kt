/*
 * Rewrites POST form bodies as JSON with a currentTime field added, and leaves all other requests
 * untouched.
 */
package app.network2

import app.result.GsonHolder
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if ("POST" == request.method) {
            val body = request.body
            if (body != null && body is FormBody) {
                val map = HashMap<String, String>()
                val formBody = body as FormBody
                for (i in 0 until formBody.size) {
                    // Encoded names and values are copied as they stand, so percent-encoded form
                    // data stays encoded in the JSON, and a repeated name keeps only its last
                    // value.
                    map[formBody.encodedName(i)] = formBody.encodedValue(i)
                }

                // Seconds since the epoch, which overwrites any form field already named
                // currentTime.
                map["currentTime"] = (System.currentTimeMillis() / 1000).toString()

                val requestBody = GsonHolder.gson.toJson(map).toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                request = request.newBuilder().post(requestBody).build()
            }
        }
        return chain.proceed(request)
    }
}
