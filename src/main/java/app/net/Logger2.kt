/*
 * An OkHttp interceptor that times each call from proceed to response and logs the result.
 */
package app.net

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each call's method, URL, status and time taken. */
class Logger2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        // An exception from proceed propagates, so a failed call writes no log line.
        val response = chain.proceed(request)
        // Elapsed nanoseconds are divided by 1,000,000 into whole milliseconds, so 2,500,000 ns
        // logs as 2 ms.
        Log.d("RetrofitFactory", "${request.method} ${request.url} -> ${response.code} in ${(System.nanoTime() - start) / 1_000_000} ms")
        return response
    }
}
