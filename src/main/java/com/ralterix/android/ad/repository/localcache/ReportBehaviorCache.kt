/*
 * Holds activation-report settings and per-format CPM values as Int properties in the store opened
 * under "reportBehavior". From those settings and counters read from AdLocalCache, it decides
 * whether activation may be reported. Every property resolves through CacheSupplier to the one
 * lazily opened cache, so reads and writes of any property go to the same store.
 */
package com.ralterix.android.ad.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.cache.delegate.CacheStore

@Keep
object ReportBehaviorCache {

    /**
     * Index 13 opens the "reportBehavior" store. The default synchronized lazy runs that
     * initializer at most once.
     */
    private val cacheDelegate = lazy(CacheSupplier.reportBehaviorCacheSource)
    internal val cache: CacheStore
        get() = cacheDelegate.value as CacheStore

    /**
     * All setters in this object are restricted to the library; reads are public.
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var cpmComplete: Int by intCache(CacheSupplier.cpmCompleteCacheSource)
    /**
     * 激活计划，为2或4时有额外的激活上报条件
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var activatePlan: Int by intCache(CacheSupplier.activatePlanCacheSource)

    /**
     * 激活计划为2时，累积cpm延时激活
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var delayActivateCpm: Int by intCache(CacheSupplier.delayActivateCpmCacheSource)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var lowSplashCpmFilter: Int by intCache(CacheSupplier.lowSplashCpmFilterCacheSource)
    /**
     * 激活计划为4时，当前广告总数的上限
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var topAdCount: Int by intCache(CacheSupplier.topAdCountCacheSource)
    /**
     * 激活计划为4时，当前广告价值计数的下限
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var adValueCount: Int by intCache(CacheSupplier.adValueCountCacheSource)

    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var splashCpmValue: Int by intCache(CacheSupplier.splashCpmValueCacheSource)
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var videoCpmValue: Int by intCache(CacheSupplier.videoCpmValueCacheSource)
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var insertCpmValue: Int by intCache(CacheSupplier.insertCpmValueCacheSource)
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var feedCpmValue: Int by intCache(CacheSupplier.feedCpmValueCacheSource)


    /**
     * Returns false once AdLocalCache.activeReported is set. Under plan 2, AdLocalCache.totalCpm
     * must reach delayActivateCpm. Under plan 4, the current ad count must lie between 1 and
     * topAdCount, and currentAdValueCount must be at least adValueCount. Any other plan value adds
     * no condition. Example, plan 4 with topAdCount 5 and adValueCount 3: count 6 gives false,
     * count 4 with value 2 gives false, count 4 with value 3 gives true.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun canReportActive(): Boolean {
        if (AdLocalCache.activeReported)
            return false

        if (activatePlan == 2) {
            if (AdLocalCache.totalCpm < delayActivateCpm) {
                return false
            }
        }

        if (activatePlan == 4) {
            if (AdLocalCache.currentTotalAdCount == 0)
                return false
            if (AdLocalCache.currentTotalAdCount > topAdCount)
                return false

            if (AdLocalCache.currentAdValueCount < adValueCount)
                return false
        }
        return true
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun dump(): String {
        val c = this
        val builder = StringBuilder()
        builder.append("cpmComplete").append(":").append(c.cpmComplete).append(",")
        builder.append("activatePlan").append(":").append(c.activatePlan).append(",")
        builder.append("delayActivateCpm").append(":").append(c.delayActivateCpm).append(",")
        builder.append("lowSplashCpmFilter").append(":").append(c.lowSplashCpmFilter).append(",")
        builder.append("topAdCount").append(":").append(c.topAdCount).append(",")
        builder.append("adValueCount").append(":").append(c.adValueCount).append(",")

        builder.append("splashCpmValue").append(":").append(c.splashCpmValue).append(",")
        builder.append("videoCpmValue").append(":").append(c.videoCpmValue).append(",")
        builder.append("insertCpmValue").append(":").append(c.insertCpmValue).append(",")
        builder.append("feedCpmValue").append(":").append(c.feedCpmValue)
        return builder.toString()
    }
}
