/*
 * Acts as a small service locator: each ServiceFactory holds an integer type, and invoke() builds
 * or looks up the object for that type. Types 0 to 13 create clients, containers, IDs and ad
 * services directly. Types 14 and up go through selectCache, which returns one of the ad config or
 * ad local cache stores. The companion object keeps one factory for each type from 0 to 29 except
 * 7. For the types that construct something, such as 0 or 10, each call builds a fresh object.
 */
package app.di2

import android.util.SparseArray
import android.util.SparseIntArray
import app.ad.api.AdApi
import app.ads.AdSdk
import app.ads.BitmapLoader
import app.ads.BusinessIdLifecycleCallbacks
import app.cache.delegate.CacheStore
import app.cache.delegate.MemoryCacheStore
import app.cache.delegate.MmkvCacheFactory
import app.cache.delegate.MmkvCacheStore
import app.net.NetCacheInterceptor
import app.network2.HttpLogger
import app.result.CommonParamsInterceptor
import app.result.GsonHolder
import adreport.AdRepository
import com.ralterix.android.ad.core.splash.SplashAdManager
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.videogallery.utils.adHostKoin
import com.tencent.mmkv.MMKV
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServiceFactory(val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> return OkHttpClient()
            1 -> return SparseIntArray()
            2 -> return SparseArray<Any?>()
            // MMKV.defaultMMKV() needs MMKV to have been initialized before this factory runs.
            3 -> return MMKV.defaultMMKV().let { MmkvCacheStore(it) }
            4 -> return MemoryCacheStore()
            5 -> return Unit
            6 -> return Unit
            7 -> return Unit
            // This returns the BitmapLoader object itself, so every call yields the same instance.
            8 -> return BitmapLoader
            9 -> return BusinessIdLifecycleCallbacks()
            // Each call returns a new random UUID string, so a caller that needs a stable id has
            // to keep the first result.
            10 -> return UUID.randomUUID().toString()
            11 -> return SplashAdManager()
            12 -> return AdRepository()
            13 -> {
                // loads the SDK object
                AdSdk
                val restBuilder = Retrofit.Builder()
                val unit = TimeUnit.SECONDS
                // Connections and writes time out after 10 seconds and reads after 30, and the
                // pool keeps up to 10 idle connections for 5 minutes.
                val clientBuilder = OkHttpClient.Builder()
                    .connectTimeout(10L, unit).readTimeout(30L, unit).writeTimeout(10L, unit)
                    .connectionPool(ConnectionPool(10, 5L, TimeUnit.MINUTES))
                    .addInterceptor(CommonParamsInterceptor())
                    .addNetworkInterceptor(NetCacheInterceptor())
                // The logger is added after CommonParamsInterceptor, and application interceptors
                // run in the order they are added, so logged requests already carry the common
                // parameters. BODY logs full headers and bodies.
                val logging = HttpLoggingInterceptor(HttpLogger(29))
                logging.level = HttpLoggingInterceptor.Level.BODY
                clientBuilder.addInterceptor(logging)
                val client = clientBuilder.build()
                Objects.requireNonNull(client, "client == null")
                restBuilder.client(client)
                // Retrofit needs a base URL before build(), and it rejects one whose path does not
                // end in '/'.
                restBuilder.baseUrl(adHostKoin)
                restBuilder.addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
                // Every AdApi call shares this client, its interceptors and the shared Gson
                // instance for JSON conversion.
                return restBuilder.build().create(AdApi::class.java)
            }
            14 -> return selectCache()
            15 -> return selectCache()
            16 -> return selectCache()
            17 -> return selectCache()
            18 -> return selectCache()
            19 -> return selectCache()
            20 -> return selectCache()
            21 -> return selectCache()
            22 -> return selectCache()
            23 -> return selectCache()
            24 -> return selectCache()
            25 -> return selectCache()
            26 -> return selectCache()
            27 -> return selectCache()
            28 -> return selectCache()
            else -> return selectCache()
        }
    }

    fun selectCache(): CacheStore = when (type) {
        // Types 14, 15, 17, 18 and 19 share AdConfigCache.cache; type 16 opens the store named
        // adConfig, and type 23 unwraps lazySecond.
        14 -> AdConfigCache.cache
        15 -> AdConfigCache.cache
        16 -> MmkvCacheFactory.openStore("adConfig")
        17 -> AdConfigCache.cache
        18 -> AdConfigCache.cache
        19 -> AdConfigCache.cache
        // Every type from 20 up except 23 returns AdLocalCache.cache.
        20 -> AdLocalCache.cache
        21 -> AdLocalCache.cache
        22 -> AdLocalCache.cache
        23 -> MmkvCacheFactory.lazySecond.value as CacheStore
        24 -> AdLocalCache.cache
        25 -> AdLocalCache.cache
        26 -> AdLocalCache.cache
        27 -> AdLocalCache.cache
        28 -> AdLocalCache.cache
        else -> AdLocalCache.cache
    }

    /**
     * The field names do not always match the store each factory returns: adLocalPrimary (19)
     * gives AdConfigCache.cache, adConfigRemote (16) gives the adConfig store, and adLocalStore
     * (23) gives the lazySecond value.
     */
    companion object {
        val httpClient = ServiceFactory(0)
        val sparseIntArray = ServiceFactory(1)
        val sparseArray = ServiceFactory(2)
        val mmkvStorage = ServiceFactory(3)
        val prefStore = ServiceFactory(4)
        val unitOne = ServiceFactory(5)
        val unitTwo = ServiceFactory(6)

        init {
            ServiceFactory(7)
        }

        val reportService = ServiceFactory(8)
        val eventService = ServiceFactory(9)
        val sessionId = ServiceFactory(10)
        val splashAdManager = ServiceFactory(11)
        val adService = ServiceFactory(12)
        val apiService = ServiceFactory(13)
        val adConfigPrimary = ServiceFactory(14)
        val adConfigSecondary = ServiceFactory(15)
        val adConfigRemote = ServiceFactory(16)
        val adConfigStore = ServiceFactory(17)
        val adConfigBackup = ServiceFactory(18)
        val adLocalPrimary = ServiceFactory(19)
        val adLocalSecondary = ServiceFactory(20)
        val adLocalTertiary = ServiceFactory(21)
        val adLocalQuaternary = ServiceFactory(22)
        val adLocalStore = ServiceFactory(23)
        val adLocalBackup = ServiceFactory(24)
        val adLocalExtra = ServiceFactory(25)
        val adLocalMirror = ServiceFactory(26)
        val adLocalFallback = ServiceFactory(27)
        val adLocalSpare = ServiceFactory(28)
        val adLocalLast = ServiceFactory(29)
    }
}
