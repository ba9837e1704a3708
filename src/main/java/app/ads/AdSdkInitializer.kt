/*
 * Brings up the ad stack once per process. AdSdk stores the app context and AppConfig, then starts
 * the mediation ad SDK, or, for a blacklisted device without compliant init, marks initState done
 * without it. It starts Umeng analytics and, unless channel "004" is outside its OAID window, runs
 * OaidInitRunner on an IO coroutine. prepareOaid picks which device-info report and config-save
 * pair runOnDispatcher gets, fetching an OAID first when needed. init or setAdConfig must run
 * before any config or channel read.
 */
package app.ads

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.ralterix.android.ad.core.OaidHelper
import com.ralterix.android.ad.core.splash.SplashAdManager
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.utils.appIdKoin
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import convert.ConvertTracker
import ad.report.AdRepositoryProvider
import ad.report.reportDeviceInfo
import adreport.CollectDeviceInfo
import adreport.ReportDeviceInfo
import adreport.SaveAdConfig
import adreport.SaveAdConfigAlt
import app.channel.ChannelInfo
import app.concurrent.runOnDispatcher
import app.di2.ServiceFactory
import app.config.AppConfig
import app.log.LogUtil
import app.result.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AdSdk {

    /**
     * Same tag as AdLoopConfigLoader, so both log under one tag.
     */
    private const val TAG = "CJAdSdk.Init"

    // ─── 运行时状态 ───────────────────────────────────────────────────────────

    @get:JvmName("appContextValue") lateinit var appContext: Context
    /**
     * Set by init or setAdConfig; resolveChannelName reads it directly and throws
     * UninitializedPropertyAccessException if neither ran, while getAdConfig checks first.
     */
    private lateinit var _adConfig: AppConfig
    /**
     * The JvmName keeps the generated getter from clashing on the JVM with getSplashAdManager()
     * declared below.
     */
    @get:JvmName("splashAdManagerValue") val splashAdManager by lazy { ServiceFactory.splashAdManager() as SplashAdManager }
    /**
     * Scope of the whole app process through ProcessLifecycleOwner, so the OAID job launched by
     * init is not tied to any activity.
     */
    val mainScope: LifecycleCoroutineScope by lazy { ProcessLifecycleOwner.get().lifecycleScope }
    private val publisherDid: String by lazy { ServiceFactory.sessionId() as String }
    /** Registered by App; loads the business id as activities are created. */
    val activityTracker by lazy { ServiceFactory.eventService() as BusinessIdLifecycleCallbacks }
    @get:JvmName("adRepositoryValue") private val adRepository by lazy { ServiceFactory.reportService() as BitmapLoader }

    val initState = MutableStateFlow<AdResultCallback>(IdleSplashState)
    /**
     * Set before any init work, so a repeated init call returns at once even while the SDK is
     * still starting; cleared only when a blacklisted device skips the ad SDK.
     */
    private var sdkInitRequested = false

    // ─── 启动入口 ─────────────────────────────────────────────────────────────

    fun init(context: Context, config: AppConfig) {
        if (isSdkInitialized() || sdkInitRequested) return
        sdkInitRequested = true
        appContext = context.applicationContext
        // Must be assigned before the channel check and Umeng init below, which both read the
        // config.
        _adConfig = config
        AdLocalCache.safelyGetAndroidId()

        if (isBlacklisted()) handleBlacklistedDevice(context, config)
        else initForNormalDevice(context, config)

        if (!UMConfigure.isInit) initUmengAnalytics(context, config)

        // 004 渠道且不在 OAID 合规时间内：只发送激活事件；否则在后台执行 OAID 流程
        if (resolveChannelName() == "004" && !config.isOaidWindowOpen()) {
            LogUtil.debug(TAG, "开始发送BDConvertLaunch事件")
            ConvertTracker.sendLaunchEvent(context)
            LogUtil.debug(TAG, "发送BDConvertLaunch事件完成。")
            // Returning here means OaidInitRunner is not launched for this init call.
            return
        }

        // Runs on Dispatchers.IO, so init returns without waiting for the OAID lookup and device
        // report.
        mainScope.launch(Dispatchers.IO) { OaidInitRunner(context, config).run() }
    }

    /** Runs the ad SDK's init once the ad switch is loaded and the user has agreed to the privacy terms. */
    suspend fun initAdPlatforms(context: Context, config: AppConfig) = AdSdkInitRunner(context, config).run()

    /** Loads the ad loop-play config from the ad server. */
    suspend fun syncRemoteConfig() = AdLoopConfigLoader().load()

    /** Asks the ad server for the ad switch again and keeps it in AdConfigCache. */
    suspend fun refreshAdSwitch() = runOnDispatcher(CollectDeviceInfo(AdRepositoryProvider.get()), SaveAdConfig())

    // ─── 黑名单处理 ───────────────────────────────────────────────────────────

    private fun handleBlacklistedDevice(context: Context, config: AppConfig) {
        // With compliantAdInit set, a blacklisted device still gets the same SDK init and start
        // steps as initForNormalDevice.
        if (AdConfigCache.compliantAdInit) {
            LogUtil.debug(TAG, "命中黑名单， compliantAdInit == true，准备预初始化。")
            initAdsSdk(context, config)
            LogUtil.debug(TAG, "命中黑名单，准备初始化广告SDK，广告配置： $config .")

            if (!isSdkInitialized()) {
                LogUtil.debug(TAG, "startInitGroMore.")
                TTAdSdk.start(TrackingInitCallback())
            }
            return
        }
        LogUtil.debug(TAG, "黑名单命中，gromore不初始化")
        // With AdInitDone alone, isSdkInitialized is true while the device stays blacklisted, so
        // later init calls still return early; clearing sdkInitRequested lets init run again if
        // the blacklist flag is cleared.
        initState.value = AdInitDone
        sdkInitRequested = false
    }

    // ─── 普通设备广告初始化 ───────────────────────────────────────────────────

    private fun initForNormalDevice(context: Context, config: AppConfig) {
        LogUtil.debug(TAG, "preInitGroMore.")
        initAdsSdk(context, config)
        LogUtil.debug(TAG, "start init sdk with config $config .")

        if (!isSdkInitialized()) {
            LogUtil.debug(TAG, "startInitGroMore.")
            TTAdSdk.start(TrackingInitCallback())
        }
    }

    // ─── OAID 准备 ────────────────────────────────────────────────────────────

    suspend fun prepareOaid(context: Context, config: AppConfig): ApiResult {
        // Any channel other than "004" skips both time windows and the OAID lookup.
        if (resolveChannelName() != "004") {
            // 非 004 渠道：直接走默认流程
            return runOnDispatcher(
                CollectDeviceInfo(AdRepositoryProvider.get()), SaveAdConfig()
            )
        }

        val isInAdWindow = run {
            val start = config.adInitStartTime
            val end = config.adInitEndTime
            val now = System.currentTimeMillis()
            // Both bounds must be non-zero and the range is inclusive: with start 1000 and end
            // 2000, now = 2000 is inside, while a zero bound always counts as outside.
            start != 0L && end != 0L && now in start..end
        }
        if (!isInAdWindow) {
            // 不在广告合规时间内，补充获取 AndroidId
            LogUtil.debug(TAG, "004渠道[adInitTime]不在合规配置时间内，开始获取AndroidId")
            AdLocalCache.safelyGetAndroidId()
        }

        if (config.isOaidWindowOpen()) {
            // 在 OAID 合规时间内：走默认流程
            return runOnDispatcher(
                CollectDeviceInfo(AdRepositoryProvider.get()), SaveAdConfig()
            )
        }

        // 不在 OAID 窗口内：主动获取 OAID 并上报
        LogUtil.debug(TAG, "004渠道[oaidTime]不在合规配置时间内，开始获取oaid")
        // Umeng is tried first and OaidHelper only when it yields null; if both fail the value is
        // an empty string, which skips caching and reportDeviceInfo but is still sent in
        // ReportDeviceInfo below.
        var oaid: String? = loadOaidFromUm(context)
        if (oaid == null) {
            oaid = loadOaidFromSdk(context, config.accessPem) ?: ""
        }
        if (oaid.isNotEmpty()) {
            // Cached, so later loadOaidFromUm and loadOaidFromSdk calls resume at once with this
            // value.
            AdLocalCache.oaid = oaid
            reportDeviceInfo()
        }
        return runOnDispatcher(
            ReportDeviceInfo(AdRepositoryProvider.get(), oaid), SaveAdConfigAlt()
        )
    }

    // ─── OAID 获取 ────────────────────────────────────────────────────────────

    /** 通过友盟 SDK 获取 OAID */
    suspend fun loadOaidFromUm(context: Context): String? = suspendCoroutine { cont ->
        LogUtil.debug(TAG, "start to load oaid from UM.")
        // The coroutine stays suspended until OaidCallback resumes cont, and a suspendCoroutine
        // continuation may be resumed only once.
        val start = System.currentTimeMillis()
        // Only an empty cached OAID triggers the Umeng lookup; a cached one resumes immediately.
        if (AdLocalCache.oaid.isEmpty()) {
            UMConfigure.getOaid(
                context, OaidCallback(start, cont)
            )
        } else {
            LogUtil.debug(
                TAG, "local oaid exist , value : ${AdLocalCache.oaid}, cost ${System.currentTimeMillis() - start}"
            )
            cont.resume(AdLocalCache.oaid)
        }
    }

    /** 通过 OaidHelper 获取 OAID */
    suspend fun loadOaidFromSdk(context: Context, pem: String): String? =
        suspendCoroutine { cont ->
            LogUtil.debug(TAG, "start to load oaid from SDK.")
            val start = System.currentTimeMillis()
            // Same cache check as loadOaidFromUm; accessPem from AppConfig is passed to
            // OaidHelper.getDeviceIds.
            if (AdLocalCache.oaid.isEmpty()) {
                OaidHelper(
                    OaidCallback(start, cont)
                ).getDeviceIds(context, pem)
            } else {
                LogUtil.debug(
                    TAG, "local oaid exist , value : ${AdLocalCache.oaid}, cost ${System.currentTimeMillis() - start}"
                )
                cont.resume(AdLocalCache.oaid)
            }
        }

    // ─── 公共 API ─────────────────────────────────────────────────────────────

    /** Set by App before the SDK starts, so its config can be read from the first screen on. */
    fun setAdConfig(config: AppConfig) {
        _adConfig = config
    }

    fun getAdConfig(): AppConfig {
        // Throws IllegalAccessException when neither init nor setAdConfig has run.
        if (!::_adConfig.isInitialized) {
            throw IllegalAccessException("you can not access adConfig before init")
        }
        return _adConfig
    }

    fun getAdRepository(): BitmapLoader = adRepository

    /** 获取 Application Context */
    fun getAppContext(): Context = appContext

    fun getSplashAdManager(): SplashAdManager = splashAdManager


    fun isBlacklisted(): Boolean = AdConfigCache.isBlack

    // ─── 内部配置 ─────────────────────────────────────────────────────────────

    fun isSdkInitialized(): Boolean {
        // Blacklisted devices count as initialized with AdInitDone alone; others also need
        // TTAdSdk.isSdkReady(), so AdInitDone with the SDK not yet ready gives false.
        return initState.value == AdInitDone && (isBlacklisted() || TTAdSdk.isSdkReady())
    }

    private fun initAdsSdk(context: Context, config: AppConfig) {
        val userInfo = MediationConfigUserInfoForSegment().apply {
            userId = ""
            // A channelInfoProvider that is not a ChannelInfo throws ClassCastException here, as
            // in initUmengAnalytics and resolveChannelName.
            channel = (config.channelInfoProvider as ChannelInfo).channel()
        }
        val appName = config.appInfoProvider.context.resources.getString(R.string.app_name)
        // appIdKoin supplies the app id; mediation is on, debug and ADN test mode are off, and
        // HTTPS is requested.
        TTAdSdk.init(
            context, TTAdConfig.Builder().appId(appIdKoin).appName(appName).debug(false)
                .useMediation(true)
                .directDownloadNetworkType(2, 3, 5, 4, 1, 6)
                .titleBarTheme(1)
                .customController(AdCustomController(config))
                .allowShowNotify(true)
                .setMediationConfig(
                    MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(userInfo)
                        .setOpenAdnTest(false)
                        .setPublisherDid(publisherDid)
                        .setHttps(true).build()
                ).build()
        )
    }

    private fun initUmengAnalytics(context: Context, config: AppConfig) {
        LogUtil.debug(TAG, "init umeng sdk.")
        // Reads through getAdConfig rather than the config parameter; from init both are the same
        // object, since init assigns _adConfig first.
        val umengAppKey = getAdConfig().umengAppKey
        val umengChannel = (getAdConfig().channelInfoProvider as ChannelInfo).channel()
        UMConfigure.init(
            context, umengAppKey, umengChannel, UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        LogUtil.debug(TAG, "umeng sdk init success.")

    }

    // ─── 渠道 ─────────────────────────────────────────────────────────────────

    private fun resolveChannelName(): String =
        (_adConfig.channelInfoProvider as ChannelInfo).channel()
}
