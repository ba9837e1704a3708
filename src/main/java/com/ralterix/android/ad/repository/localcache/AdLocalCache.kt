/*
 * Keeps per-install ad and business state (first-open time, report flags, ad counters, privacy
 * consent, Android ID, splash timing) in a CacheStore taken lazily from ServiceFactory. Each value
 * is a property delegated through CacheProviders, and many setters are restricted to the library
 * scope. init() stamps the first-open time and refreshes the stored device boot time.
 * canShowSplashAd compares the time since the last splash with the interval in the AdSdk config.
 * Privacy consent is handed to updatePrivacyValue, which mirrors it into a StateFlow seeded from
 * the stored value.
 */
package com.ralterix.android.ad.repository.localcache

import android.os.SystemClock
import android.provider.Settings
import androidx.annotation.Keep
import androidx.annotation.RestrictTo
import app.di2.ServiceFactory
import app.cache.delegate.CacheProviders
import app.cache.delegate.CacheStore
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.ads.AdSdk

@Keep
object AdLocalCache {

    /**
     * 广告本地缓存管理器
     * 用于存储业务级别的缓存数据，如注册时间、上报状态、广告计数、用户偏好等
     */
    //对外暴露的缓存实例
    val cache: CacheStore by lazy {
        // The cast throws ClassCastException on first access if the factory returns something that
        // is not a CacheStore.
        ServiceFactory.adLocalStore() as CacheStore
    }

    // ================= Core 模块使用的缓存属性（内部可读写）=================
    /**
     * 首次打开时间
     */
    var registerTime: Long by CacheProviders.longProvider { cache }
        @RestrictTo(RestrictTo.Scope.LIBRARY) set

    /**
     * OAID值
     */
    var oaid: String by CacheProviders.stringProvider { cache }
        @RestrictTo(RestrictTo.Scope.LIBRARY) set

    /**
     * 激活指标上报的总价值
     */
    var totalCpm: Int by CacheProviders.intProvider { cache }
        @RestrictTo(RestrictTo.Scope.LIBRARY) set


    /**
     * 是否已上报激活的成功标志
     */
    var activeReported: Boolean by CacheProviders.booleanProvider { cache }
        @RestrictTo(RestrictTo.Scope.LIBRARY) set

    /**
     * 重新激活是否已上报的标志
     */
    var reActiveReported: Boolean by CacheProviders.booleanProvider { cache }
        @RestrictTo(RestrictTo.Scope.LIBRARY) set

    /**
     *  重新激活上报时间
     */
    var reActiveReportTime: Long by CacheProviders.longProvider { cache }
        @RestrictTo(RestrictTo.Scope.LIBRARY) set

    /**
     * 价值指标是否已上报
     */
    var accessCpmReported: Boolean by CacheProviders.booleanProvider { cache }
        @RestrictTo(RestrictTo.Scope.LIBRARY) set


    // ================= Business 模块使用的缓存属性 =================

    /**
     * 隐私协议是否同意
     */
    var isPrivacyAgree: Boolean by CacheProviders.booleanWithDefaultAndKey(false, { updatePrivacyValue(it) }) { cache }

    /**
     *设备AndroidId
     */
    var androidId: String by CacheProviders.stringProvider { cache }
        internal set

    /**
     *系统信息是否已上报
     */
    internal var sysInfoReported: Boolean by CacheProviders.booleanProvider { cache }
        @RestrictTo(RestrictTo.Scope.LIBRARY) set

    /**
     * 隐私协议是否同意的 StateFlow
     */
    private val _privacyAgreeFlow = MutableStateFlow(isPrivacyAgree)

    /**
     * Emits the stored consent first, then each distinct value passed to updatePrivacyValue.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    val privacyAgreeFlow = _privacyAgreeFlow.asStateFlow()

    /**
     * 同步更新隐私协议同意状态的 StateFlow
     */
    fun updatePrivacyValue(newValue: Boolean) {
        // Only updates the flow; the persisted isPrivacyAgree is written by its own setter.
        _privacyAgreeFlow.value = newValue
    }

    // ================= Core 模块内部使用的缓存属性 =================

    /**
     * 当前总广告显示次数
     */
    var currentTotalAdCount: Int by CacheProviders.intProvider { cache }

    /**
     * 当前广告价值显示次数
     */
    var currentAdValueCount: Int by CacheProviders.intProvider { cache }

    /**
     * 最近一次开屏广告展示时间 ms
     */
    var splashAdShowTime: Long by CacheProviders.longProvider { cache }

    /**
     * 设备启动时间 ms（currentTimeMillis - elapsedRealtime）
     * 与当前计算值偏差超过 5 秒时重新写入
     */
    var deviceStartTime: Long by CacheProviders.longProvider { cache }
        @RestrictTo(RestrictTo.Scope.LIBRARY) set

    // ================= Business 模块使用的缓存属性 =================

    /**
     * VIP 弹窗是否已显示
     */
    var vipDialogShowed: Boolean by CacheProviders.booleanProvider { cache }

    // ================= 业务辅助方法 =================


    // 确保 首次打开时间 已初始化
    private fun ensureRegisterTime() {
        // A stored value of zero or less is treated as unset, so the first init() records the
        // current time and later calls keep it.
        if (registerTime <= 0L) {
            registerTime = System.currentTimeMillis()
        }
    }

    // 确保 设备启动时间 已初始化
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private fun ensureDeviceStartTime() {
        // Wall-clock time minus milliseconds since boot gives the boot instant, e.g. now 1,000,000
        // ms with 300,000 ms elapsed gives 700,000.
        val actual = System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() / 1_000_000)
        // 使用时间阈值避免系统时间微小波动导致误判
        if (abs(actual - deviceStartTime) > 5000) {
            // Rewritten only when the drift exceeds 5000 ms, e.g. after a reboot or a clock
            // change. A stored 0 is replaced, since any real boot instant is far above 5000.
            deviceStartTime = actual
        }
    }

    // 检查是否可以播放开屏广告
    fun canShowSplashAd(): Boolean {

        // If the wall clock was set back since the last splash, this can be negative, and the
        // splash stays blocked until the interval is reached again.
        val intervalTime = System.currentTimeMillis() - splashAdShowTime
        val config = AdSdk.getAdConfig()
        val configIntervalTime = config.splashConfig.splashShowInterval
        // The comparison uses >=, so a splash shown 30,000 ms ago with an interval of 30,000 gives
        // true.
        val isPlayTime = intervalTime >= configIntervalTime

        return isPlayTime
    }

    fun init() {
        // Repeated calls are harmless, because the first-open time is kept once set and the boot
        // time moves only on a drift of more than 5 s.
        ensureRegisterTime()
        ensureDeviceStartTime()
    }

    // 安全获取 AndroidId
    fun safelyGetAndroidId(): String {
        // Queries the system ANDROID_ID only while the cached value is empty, then stores it so
        // later calls skip the content resolver.
        if (androidId.isEmpty()) {
            androidId = Settings.Secure.getString(AdSdk.getAppContext().contentResolver, Settings.Secure.ANDROID_ID)
        }
        return androidId
    }
}
