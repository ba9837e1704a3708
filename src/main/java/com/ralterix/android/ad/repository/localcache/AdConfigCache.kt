/*
 * Holds ad configuration flags (blacklist state and type, compliance, compliant-ad init, business
 * ID) in an MMKV store with the ID adConfig, which is opened lazily. Each value is a property
 * delegated through CacheProviders to that store, and its setter is internal to the module. The
 * businessId delegate is given onBusinessIdChanged as a callback. That method mirrors the value
 * into a StateFlow, which is seeded from the stored business ID when the object is first
 * initialized.
 */
package com.ralterix.android.ad.repository.localcache

import androidx.annotation.Keep
import app.cache.delegate.MmkvCacheStore
import com.tencent.mmkv.MMKV
import app.cache.delegate.CacheProviders
import app.cache.delegate.CacheStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@Keep
object AdConfigCache {

    /**
     * 广告配置缓存管理器
     * 用于存储配置，如黑名单、合规设置、业务ID等
     */
    //对外暴露的缓存实例
    val cache: CacheStore by lazy {
        // Opened on the first access of cache, so MMKV has to be initialized before any property
        // here is read.
        MmkvCacheStore(MMKV.mmkvWithID("adConfig"))
    }

    // ================= Core 模块使用的缓存属性 =================

    /**
     * 是否在黑名单中
     */
    var isBlack: Boolean by CacheProviders.booleanProvider { cache }
        internal set

    /**
     * 是否合规
     */
    var isCompliant: Boolean by CacheProviders.booleanProvider { cache }
        internal set

    /**
     *合规广告是否初始化
     */
    var compliantAdInit: Boolean by CacheProviders.booleanWithDefault(true) { cache }
        /**
         * Unlike isBlack and isCompliant, this flag is given an explicit default of true.
         */
        internal set

    /**
     *业务ID
     */
    var businessId: String by CacheProviders.stringWithDefault("", { onBusinessIdChanged(it) }) { cache }
        internal set

    /**
     * 黑名单类型
     */
    var blackType: String by CacheProviders.stringProvider { cache }
        internal set

    /**
     * businessId 变更的 StateFlow
     */
    private val _businessIdFlow = MutableStateFlow(businessId)
    /**
     * Collectors get the current business ID at once and then each distinct change, because
     * StateFlow drops equal consecutive values.
     */
    val businessIdFlow: Flow<String> = _businessIdFlow.asStateFlow()

    /**
     * businessId 变更时同步更新 StateFlow
     */
    fun onBusinessIdChanged(newValue: String) {
        _businessIdFlow.value = newValue
    }

}
