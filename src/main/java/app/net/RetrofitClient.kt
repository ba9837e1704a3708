/*
 * Holds one shared OkHttp setup and a Retrofit.Builder. createService points that builder at a
 * base URL and builds a fresh Retrofit on each call. The client logs bodies, runs Logger2 and then
 * EncryptInterceptor, applies NetCacheInterceptor at network level, and caches responses in a 30
 * MiB directory under external cache.
 */
package app.net

import app.net.converter.GsonConverterFactory
import app.network2.HttpLogger
import com.google.gson.Gson
import com.ralterix.videogallery.utils.appContext
import com.ralterix.videogallery.utils.hostKoin
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class RetrofitClient {
    val retrofit: Retrofit.Builder

    init {
        val cacheFile = File(appContext.externalCacheDir, "ok-cache")
        val cache = Cache(cacheFile, 1024L * 1024 * 30)
        // Application interceptors run in the order added, so the body logger sees the form body
        // before EncryptInterceptor turns it into JSON.
        val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(HttpLoggingInterceptor(HttpLogger(1)).apply {
                    level = HttpLoggingInterceptor.Level.BODY
                })
                .addInterceptor(Logger2())
                .addInterceptor(EncryptInterceptor())
                .addNetworkInterceptor(NetCacheInterceptor())
                .cache(cache)
                .build()
        retrofit = Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory(Gson()))
        retrofit.baseUrl(hostKoin)
        retrofit.build()
    }

    companion object {
        val instance: RetrofitClient = RetrofitHolder.holder

        /**
         * Locks the shared builder because baseUrl mutates it; without the lock, a concurrent call
         * could build with another call's URL.
         */
        fun <T> createService(baseUrl: String, service: Class<T>): T = synchronized(instance.retrofit) { instance.retrofit.baseUrl(baseUrl).build() }.create(service)
    }
}
