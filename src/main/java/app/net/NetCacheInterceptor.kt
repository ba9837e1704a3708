package app.net

import okhttp3.Interceptor
import okhttp3.Response

/** Lets the OkHttp cache keep GET replies for a minute; POST replies are never cached. */
class NetCacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (chain.request().method != "GET") return response
        return response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, max-age=60").build()
    }
}
