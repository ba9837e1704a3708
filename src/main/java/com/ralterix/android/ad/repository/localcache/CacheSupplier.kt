/*
 * Maps a fixed integer index to the object that a lazy property or a cache delegate needs, so
 * callers pass a shared supplier instead of writing their own lambda. Because the class is a () ->
 * Any, a companion instance can be handed straight to lazy(), intCache or stringCache, and invoke
 * routes on the index. Indices 6 and 13 open the two named MMKV stores. The other store indices up
 * to 21 return the cache of the object that owns them, so all properties of one object share that
 * object's lazily opened store. Index 22 builds a date format and index 23 builds a Retrofit
 * service on each call; every other index yields Unit.
 */
package com.ralterix.android.ad.repository.localcache

import com.ralterix.videogallery.utils.extraInfoHostKoin
import network.api.ExtraInfoApi
import app.cache.delegate.CacheProviders
import app.cache.delegate.CacheStore
import app.cache.delegate.MmkvCacheFactory
import app.net.NetCacheInterceptor
import app.network2.HttpLogger
import app.network2.SignInterceptor
import app.result.GsonHolder
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class CacheSupplier(private val index: Int) : () -> Any {

    /**
     * These constants must match the numbers passed to the companion instances below. invoke and
     * resolveCache compare against them, so changing one side alone sends a supplier to a
     * different branch.
     */
    private val INDEX_ADLOCALCACHE_ZERO = 0
    private val INDEX_ADLOCALCACHE_ONE = 1
    private val INDEX_ADLOCALCACHE_TWO = 2
    private val INDEX_ADLOCALCACHE_THREE = 3
    private val INDEX_ADLOCALCACHE_FOUR = 4
    private val INDEX_ADLOCALCACHE_FIVE = 5
    private val INDEX_ADLOOPPLAYCACHE_SOURCE = 6
    private val INDEX_FEEDLOOPPLAYCACHE_SOURCE = 7
    private val INDEX_INSERTLOOPPLAYCACHE_SOURCE = 8
    private val INDEX_SPLASHLOOPPLAYCACHE_SOURCE = 9
    private val INDEX_VIDEOLOOPPLAYCACHE_SOURCE = 10
    private val INDEX_ACTIVATEPLANCACHE_SOURCE = 11
    private val INDEX_ADVALUECOUNTCACHE_SOURCE = 12
    private val INDEX_REPORTBEHAVIORCACHE_SOURCE = 13
    private val INDEX_CPMCOMPLETECACHE_SOURCE = 14
    private val INDEX_DELAYACTIVATECPMCACHE_SOURCE = 15
    private val INDEX_FEEDCPMVALUECACHE_SOURCE = 16
    private val INDEX_INSERTCPMVALUECACHE_SOURCE = 17
    private val INDEX_LOWSPLASHCPMFILTERCACHE_SOURCE = 18
    private val INDEX_SPLASHCPMVALUECACHE_SOURCE = 19
    private val INDEX_TOPADCOUNTCACHE_SOURCE = 20
    private val INDEX_VIDEOCPMVALUECACHE_SOURCE = 21
    private val INDEX_SIMPLEDATEFORMAT_SOURCE = 22
    private val INDEX_OKHTTPCLIENT_SOURCE = 23
    private val INDEX_UNIT_SOURCE_A = 24
    private val INDEX_UNIT_SOURCE_B = 25
    private val INDEX_UNIT_SOURCE_C = 26
    private val INDEX_UNIT_SOURCE_D = 27
    private val INDEX_UNIT_SOURCE_E = 28

    /**
     * Only the instances with indices 0 through 21 return a CacheStore. intCache, stringCache and
     * the objects' cache getters cast the result, so passing any other instance there throws
     * ClassCastException on first access.
     */
    companion object {
        internal val adLocalCacheZero = CacheSupplier(0)
        internal val adLocalCacheOne = CacheSupplier(1)
        internal val adLocalCacheTwo = CacheSupplier(2)
        internal val adLocalCacheThree = CacheSupplier(3)
        internal val adLocalCacheFour = CacheSupplier(4)
        internal val adLocalCacheFive = CacheSupplier(5)
        internal val adLoopPlayCacheSource = CacheSupplier(6)
        internal val feedLoopPlayCacheSource = CacheSupplier(7)
        internal val insertLoopPlayCacheSource = CacheSupplier(8)
        internal val splashLoopPlayCacheSource = CacheSupplier(9)
        internal val videoLoopPlayCacheSource = CacheSupplier(10)
        internal val activatePlanCacheSource = CacheSupplier(11)
        internal val adValueCountCacheSource = CacheSupplier(12)
        internal val reportBehaviorCacheSource = CacheSupplier(13)
        internal val cpmCompleteCacheSource = CacheSupplier(14)
        internal val delayActivateCpmCacheSource = CacheSupplier(15)
        internal val feedCpmValueCacheSource = CacheSupplier(16)
        internal val insertCpmValueCacheSource = CacheSupplier(17)
        internal val lowSplashCpmFilterCacheSource = CacheSupplier(18)
        internal val splashCpmValueCacheSource = CacheSupplier(19)
        internal val topAdCountCacheSource = CacheSupplier(20)
        internal val videoCpmValueCacheSource = CacheSupplier(21)
        internal val simpleDateFormatSource = CacheSupplier(22)
        internal val okHttpClientSource = CacheSupplier(23)
        internal val unitSourceA = CacheSupplier(24)
        internal val unitSourceB = CacheSupplier(25)
        internal val unitSourceC = CacheSupplier(26)
        internal val unitSourceD = CacheSupplier(27)

        init {
            // 该实例创建后不被保存
            CacheSupplier(28)
        }

        /**
         * No branch matches index 29, so this instance falls through to else in invoke and yields
         * Unit.
         */
        internal val unitSourceF = CacheSupplier(29)
    }


    /**
     * Indices 6 and 13 call openStore directly. Every other index, including any outside 0 to 21,
     * returns an owning object's cache property, and the else branch answers with
     * ReportBehaviorCache.cache. For the two objects shown, reading that property triggers their
     * lazy delegate, which comes back here with 6 or 13.
     */
    fun resolveCache(): CacheStore {
        when (index) {
            /** AdLocalCache */
            INDEX_ADLOCALCACHE_ZERO -> return AdLocalCache.cache
            INDEX_ADLOCALCACHE_ONE -> return AdLocalCache.cache
            INDEX_ADLOCALCACHE_TWO -> return AdLocalCache.cache
            INDEX_ADLOCALCACHE_THREE -> return AdLocalCache.cache
            INDEX_ADLOCALCACHE_FOUR -> return AdLocalCache.cache
            INDEX_ADLOCALCACHE_FIVE -> return AdLocalCache.cache
            /** AdLoopPlayCache */
            INDEX_ADLOOPPLAYCACHE_SOURCE -> return MmkvCacheFactory.openStore("adLoopPlayCache")
            INDEX_FEEDLOOPPLAYCACHE_SOURCE -> return AdLoopPlayCache.cache
            INDEX_INSERTLOOPPLAYCACHE_SOURCE -> return AdLoopPlayCache.cache
            INDEX_SPLASHLOOPPLAYCACHE_SOURCE -> return AdLoopPlayCache.cache
            INDEX_VIDEOLOOPPLAYCACHE_SOURCE -> return AdLoopPlayCache.cache
            /** ReportBehaviorCache */
            INDEX_ACTIVATEPLANCACHE_SOURCE -> return ReportBehaviorCache.cache
            INDEX_ADVALUECOUNTCACHE_SOURCE -> return ReportBehaviorCache.cache
            INDEX_REPORTBEHAVIORCACHE_SOURCE -> return MmkvCacheFactory.openStore("reportBehavior")
            INDEX_CPMCOMPLETECACHE_SOURCE -> return ReportBehaviorCache.cache
            INDEX_DELAYACTIVATECPMCACHE_SOURCE -> return ReportBehaviorCache.cache
            INDEX_FEEDCPMVALUECACHE_SOURCE -> return ReportBehaviorCache.cache
            INDEX_INSERTCPMVALUECACHE_SOURCE -> return ReportBehaviorCache.cache
            INDEX_LOWSPLASHCPMFILTERCACHE_SOURCE -> return ReportBehaviorCache.cache
            INDEX_SPLASHCPMVALUECACHE_SOURCE -> return ReportBehaviorCache.cache
            INDEX_TOPADCOUNTCACHE_SOURCE -> return ReportBehaviorCache.cache
            INDEX_VIDEOCPMVALUECACHE_SOURCE -> return ReportBehaviorCache.cache

            else -> return ReportBehaviorCache.cache
        }
    }

    /**
     * For indices 0 to 21 the CacheStore is returned typed as Any, and the caller casts it back.
     */
    override fun invoke(): Any {
        when (index) {
            /** CacheStore */
            INDEX_ADLOCALCACHE_ZERO -> return resolveCache()
            INDEX_ADLOCALCACHE_ONE -> return resolveCache()
            INDEX_ADLOCALCACHE_TWO -> return resolveCache()
            INDEX_ADLOCALCACHE_THREE -> return resolveCache()
            INDEX_ADLOCALCACHE_FOUR -> return resolveCache()
            INDEX_ADLOCALCACHE_FIVE -> return resolveCache()
            INDEX_ADLOOPPLAYCACHE_SOURCE -> return resolveCache()
            INDEX_FEEDLOOPPLAYCACHE_SOURCE -> return resolveCache()
            INDEX_INSERTLOOPPLAYCACHE_SOURCE -> return resolveCache()
            INDEX_SPLASHLOOPPLAYCACHE_SOURCE -> return resolveCache()
            INDEX_VIDEOLOOPPLAYCACHE_SOURCE -> return resolveCache()
            INDEX_ACTIVATEPLANCACHE_SOURCE -> return resolveCache()
            INDEX_ADVALUECOUNTCACHE_SOURCE -> return resolveCache()
            INDEX_REPORTBEHAVIORCACHE_SOURCE -> return resolveCache()
            INDEX_CPMCOMPLETECACHE_SOURCE -> return resolveCache()
            INDEX_DELAYACTIVATECPMCACHE_SOURCE -> return resolveCache()
            INDEX_FEEDCPMVALUECACHE_SOURCE -> return resolveCache()
            INDEX_INSERTCPMVALUECACHE_SOURCE -> return resolveCache()
            INDEX_LOWSPLASHCPMFILTERCACHE_SOURCE -> return resolveCache()
            INDEX_SPLASHCPMVALUECACHE_SOURCE -> return resolveCache()
            INDEX_TOPADCOUNTCACHE_SOURCE -> return resolveCache()
            INDEX_VIDEOCPMVALUECACHE_SOURCE -> return resolveCache()
            /** 工具类 */
            INDEX_SIMPLEDATEFORMAT_SOURCE -> return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            // Despite its name, this branch returns an ExtraInfoApi implementation created by
            // Retrofit, not the client itself. A new OkHttpClient, connection pool and service are
            // built on every invoke.
            INDEX_OKHTTPCLIENT_SOURCE -> {
                val builder = Retrofit.Builder()
                // Connects fail after 10 s, reads after 30 s and writes after 10 s. The pool keeps
                // at most 10 idle connections, each for 5 minutes.
                val okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(10L, TimeUnit.SECONDS)
                    .connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
                    .addInterceptor(SignInterceptor())
                    .addNetworkInterceptor(NetCacheInterceptor())
                    .addInterceptor(HttpLoggingInterceptor(HttpLogger(0)).apply { level = HttpLoggingInterceptor.Level.BODY }).build()
                builder.client(okHttpClient)
                // Retrofit.Builder.baseUrl throws IllegalArgumentException if the URL's path does
                // not end in '/'.
                builder.baseUrl(extraInfoHostKoin)
                // JSON bodies are converted with the shared GsonHolder.gson instance.
                builder.addConverterFactory(GsonConverterFactory.create(GsonHolder.gson))
                return builder.build().create(ExtraInfoApi::class.java)

            }
            // Indices 24 to 28 and any unknown index return Unit, so these suppliers give no value
            // of their own.
            INDEX_UNIT_SOURCE_A -> return Unit
            INDEX_UNIT_SOURCE_B -> return Unit
            INDEX_UNIT_SOURCE_C -> return Unit
            INDEX_UNIT_SOURCE_D -> return Unit
            INDEX_UNIT_SOURCE_E -> return Unit
            else -> return Unit
        }
    }
}

/** An Int property kept under its name in the store the supplier gives. */
internal fun intCache(source: () -> Any) = CacheProviders.intProvider { source() as CacheStore }

/** A String property kept under its name in the store the supplier gives. */
internal fun stringCache(source: () -> Any) = CacheProviders.stringProvider { source() as CacheStore }
