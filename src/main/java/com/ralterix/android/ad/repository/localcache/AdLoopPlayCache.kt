/*
 * Decides, per ad format, whether the next load may take the local path by walking a stored
 * pattern string one character at a time. The four pattern strings are kept through String
 * delegates whose suppliers all resolve to the single store held by cache. Each check takes the
 * current value of that format's in-memory counter, reduces it modulo the pattern length, and
 * returns true only when the character at that position is '1'. The counters start at 0 in every
 * process and are not persisted.
 */
package com.ralterix.android.ad.repository.localcache

import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.cache.delegate.CacheStore
import app.log.LogUtil
import java.util.concurrent.atomic.AtomicInteger

@Keep
object AdLoopPlayCache {

    /**
     * Supplier index 6 opens the store named "adLoopPlayCache". The default synchronized lazy runs
     * that initializer at most once, even when several threads reach it together.
     */
    private val cacheDelegate = lazy(CacheSupplier.adLoopPlayCacheSource)
    internal val cache: CacheStore
        get() = cacheDelegate.value as CacheStore

    /**
     * Each format has its own counter, so feed, insert, reward and splash checks advance
     * independently. getAndIncrement returns the value before the increment, so the first check
     * reads position 0.
     */
    private val feedLoadCount = AtomicInteger(0)
    private fun getAndIncrementFeedLoadCount(): Int = feedLoadCount.getAndIncrement()
    private val insertLoadCount = AtomicInteger(0)
    private fun getAndIncrementInsertLoadCount(): Int = insertLoadCount.getAndIncrement()
    private val rewardLoadCount = AtomicInteger(0)
    private fun getAndIncrementRewardLoadCount(): Int = rewardLoadCount.getAndIncrement()
    private val splashLoadCount = AtomicInteger(0)
    private fun getAndIncrementSplashLoadCount(): Int = splashLoadCount.getAndIncrement()

    /**
     * An empty pattern sets no limit: every call returns true and the counter does not move.
     * Example with "110": successive calls read positions 0, 1, 2, 0 and return true, true, false,
     * true.
     */
    fun canLoadLocalFeed(): Boolean {
        if (feedLoopPlay.isEmpty()) {
            return true
        }
        var index = getAndIncrementFeedLoadCount()
        // Once the counter passes Int.MAX_VALUE it wraps to negative values. Those are read as
        // position 0, so the modulo never produces a negative index.
        if (index < 0) {
            index = 0
        }
        index %= feedLoopPlay.length
        // Any character other than '1' counts as "no".
        val trueValue = feedLoopPlay[index] == '1'
        LogUtil.debug(
            "CJAdSdk.AdLoad.Feed",
            "check canLoadLocalFeed, feedLoopPlay ${feedLoopPlay} , index $index , value ${feedLoopPlay[index]}"
        )
        return trueValue
    }

    /**
     * Follows the same walk as canLoadLocalFeed, over insertLoopPlay with its own counter.
     */
    fun canLoadLocalInsert(): Boolean {
        if (insertLoopPlay.isEmpty()) {
            return true
        }
        var index = getAndIncrementInsertLoadCount()
        if (index < 0) {
            index = 0
        }
        index %= insertLoopPlay.length
        val trueValue = insertLoopPlay[index] == '1'
        LogUtil.debug(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalInsert, insertLoopPlay ${insertLoopPlay} , index $index , value ${insertLoopPlay[index]}"
        )
        return trueValue
    }

    /**
     * The reward check walks videoLoopPlay; there is no pattern property named after rewards.
     */
    fun canLoadLocalReward(): Boolean {
        if (videoLoopPlay.isEmpty()) {
            return true
        }
        var index = getAndIncrementRewardLoadCount()
        if (index < 0) {
            index = 0
        }
        index %= videoLoopPlay.length
        val trueValue = videoLoopPlay[index] == '1'
        LogUtil.debug(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalReward, videoLoopPlay ${videoLoopPlay} , index $index , value ${videoLoopPlay[index]}"
        )
        return trueValue
    }

    fun canLoadLocalSplash(): Boolean {
        if (splashLoopPlay.isEmpty()) {
            return true
        }
        var index = getAndIncrementSplashLoadCount()
        if (index < 0) {
            index = 0
        }
        index %= splashLoopPlay.length
        val trueValue = splashLoopPlay[index] == '1'
        LogUtil.debug(
            "CJAdSdk.AdLoad.Reward",
            "check canLoadLocalSplash, splashLoopPlay ${splashLoopPlay} , index $index , value ${splashLoopPlay[index]}"
        )
        return trueValue
    }

    /**
     * Setters are restricted to the library. Changing a pattern does not reset its counter, so
     * with the counter at 7 a new pattern "10" starts at position 7 % 2 = 1 and returns false.
     */
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var feedLoopPlay: String by stringCache(CacheSupplier.feedLoopPlayCacheSource)
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var insertLoopPlay: String by stringCache(CacheSupplier.insertLoopPlayCacheSource)
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var splashLoopPlay: String by stringCache(CacheSupplier.splashLoopPlayCacheSource)
    @set:RestrictTo(RestrictTo.Scope.LIBRARY)
    var videoLoopPlay: String by stringCache(CacheSupplier.videoLoopPlayCacheSource)
}
