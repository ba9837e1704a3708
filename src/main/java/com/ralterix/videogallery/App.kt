/*
 * Application entry point that, in onCreate, starts Koin, configures the ad SDK and Umeng, sets up
 * the conversion tracker, MMKV storage, network monitoring and helper modules, and later adjusts
 * Glide memory and resources. Order matters: Koin must be running before the lazily resolved
 * handler is read, and the ad config must be stored before Umeng pre-init reads it back. The same
 * resolved object supplies the ad setup and becomes the default uncaught exception handler. Ad
 * startup work runs as separate coroutines on the SDK's main scope, so onCreate does not wait for
 * it.
 */
package com.ralterix.videogallery

import convert.sdk.core.session.tracking.Logger2

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Looper
import android.util.Log

import androidx.multidex.MultiDex

import activity.ActivityLifecycleTracker

import app.config.AppConfig

import app.ads.AdSdk
import app.ads.InitAwaiter

import apputils.AppStateHolder
import app.common.AppUtils

import app.channel.ChannelInfo

import com.bumptech.glide.Glide
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.sysinfo.CpuDataNativeProvider
import com.ralterix.videogallery.city.CityHelper
import com.ralterix.videogallery.utils.DaoHelper
import com.ralterix.videogallery.utils.SearchHistoryHelper
import com.ralterix.videogallery.utils.djx.DJXHolder
import com.ralterix.videogallery.utils.umengKeyKoin
import com.ralterix.videogallery.utils.isRealPeoplefilm
import com.ralterix.videogallery.utils.isShowVideo
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

import convert.ConvertTracker

import convertconfig.UserConfig

import deviceinfo.DefaultDeviceInfoProvider

import di.KoinSetup

import org.koin.core.component.KoinComponent

import app.config.UserIdDefaults
import org.koin.core.context.startKoin

import market.BusinessIdLoader

import app.di.KoinHolder
import app.di.KoinResolverFunction

import app.log.CrashManager
import app.log.LogUtil
import app.log.NetworkStateCallback

import app.teenage.TeenageModeHelper

import kotlinx.coroutines.launch

class App : Application(), KoinComponent {

    // Dependencies resolved lazily on first use
    private val crashHandler by lazy<Any?>(LazyThreadSafetyMode.SYNCHRONIZED, KoinResolverFunction(this, 5))
    private val koinDependency by lazy<Any?>(LazyThreadSafetyMode.SYNCHRONIZED, KoinResolverFunction(this, 6))

    companion object {
        // Assigned at the start of onCreate, so reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var instance: Application
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here, before onCreate, so classes in secondary dex files can be loaded during
        // startup.
        MultiDex.install(this)
    }


    override fun onCreate() {
        super.onCreate()
        instance = this
        // Must run before crashHandler is first read below, because that lazy value is resolved
        // through KoinResolverFunction.
        startKoin(KoinSetup(this, 4))

        // Ad SDK setup
        val handler = crashHandler as KoinHolder
        // This first read of crashHandler triggers its Koin resolution; the same object is
        // installed as the default uncaught exception handler further down.
        val adSdkSetup = handler.adSdkSetup
        val adConfig = AppConfig(
            adParamsProvider = adSdkSetup.adParamsProvider,
            appInfoProvider = adSdkSetup.adRepository,
            splashAdView = adSdkSetup.adSwitchConfig,
            channelInfoProvider = adSdkSetup.channelInfoProvider,
            optionalProvider = adSdkSetup.adReporter,
            umengAppKey = umengKeyKoin
        )
        AdSdk.appContext = applicationContext
        // initLibrary is an external function, so the native libraries are loaded first; calling
        // it before loading throws UnsatisfiedLinkError.
        System.loadLibrary("msaoaidsec")
        System.loadLibrary("cpuinfo-libs")
        CpuDataNativeProvider.initLibrary()
        CrashManager.plant(LogUtil.TAG_LOGGER)
        LogUtil.debug("CJAdSdk.Init", "AdSdk init start.")
        AdSdk.setAdConfig(adConfig)
        // Reads the key and channel back from the config stored just above; the channel provider
        // must be a ChannelInfo, or the cast throws ClassCastException.
        UMConfigure.preInit(
            applicationContext,
            AdSdk.getAdConfig().umengAppKey,
            (AdSdk.getAdConfig().channelInfoProvider as ChannelInfo).channel()
        )
        LogUtil.debug("CJAdSdk.Init", "init MMKV.")
        MMKV.initialize(this)

        LogUtil.debug("CJAdSdk.Init", "\u9884\u521d\u59cb\u5316 BDConvert \u5f00\u59cb")
        val userConfig = UserConfig()
        // With autoInit false, the start call in the main-thread branch below is skipped; with
        // logging off, none of the Log calls in this block fire.
        userConfig.autoInit = false
        userConfig.logEnabled = false
        userConfig.userIdProvider = UserIdDefaults.defaultUserIdProvider
        userConfig.deviceInfoProvider = DefaultDeviceInfoProvider()
        ConvertTracker.userConfig = userConfig
        // -1 marks an uninitialised tracker; any other value means setup already ran, so a repeat
        // only logs.
        if (ConvertTracker.initTime != -1L) {
            if (ConvertTracker.userConfig.logEnabled) {
                Log.d("Convert:BDConvert", "BDConvert \u91cd\u590d\u521d\u59cb\u5316")
            }
        } else {
            // Off the main thread, nothing is set up and initTime stays -1, so a later call on the
            // main thread can still initialise it.
            if (Looper.getMainLooper().thread != Thread.currentThread()) {
                // Initialization with an Application is only allowed on the main thread
                if (ConvertTracker.userConfig.logEnabled) {
                    Log.e(
                        "Convert:BDConvert",
                        "\u521d\u59cb\u5316\u5931\u8d25, BDConvert \u5728\u4f7f\u7528application\u521d\u59cb\u5316\u65f6,\u5fc5\u987b\u5728\u4e3b\u7ebf\u7a0b\u4e2d\u8c03\u7528\n\u82e5\u8981\u5728\u5b50\u7ebf\u7a0b\u4e2d\u521d\u59cb\u5316,\u8bf7\u5728\u4f7f\u7528Activity\u4f5c\u4e3a\u53c2\u6570\u7684\u65b9\u6cd5\u91cd\u8f7d",
                        null
                    )
                }
            } else {
                val convertContext = applicationContext
                if (ConvertTracker.userConfig.logEnabled) {
                    Log.d("Convert:BDConvert", "BDConvert init")
                }
                // Recorded before any further setup, so a second pass takes the
                // already-initialised branch above.
                ConvertTracker.initTime = System.currentTimeMillis()
                if (ConvertTracker.userConfig.autoInit) {
                    ConvertTracker.start(convertContext)
                }
                val sessionTracker = Logger2.instance
                // Session lifecycle callbacks are registered before the periodic report is
                // scheduled.
                registerActivityLifecycleCallbacks(Logger2.lifecycleCallbacks)
                sessionTracker.scheduleReport(60000L)
            }
        }
        LogUtil.debug("CJAdSdk.Init", "\u9884\u521d\u59cb\u5316 BDConvert \u5b8c\u6210\u3002")
        AdLocalCache.init()

        LogUtil.debug("CJAdSdk.Init", "init NetworkUtils.")
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Requests that list several transport types match a network with any one of them, so
        // either cellular or Wi-Fi with internet capability reaches NetworkStateCallback.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(),
            NetworkStateCallback
        )

        // These launches are independent coroutines; this code sets no order among them, and
        // onCreate continues without waiting.
        AdSdk.mainScope.launch { AdSdk.syncRemoteConfig() }
        AdSdk.mainScope.launch { AdSdk.initAdPlatforms(this@App, adConfig) }
        AdSdk.mainScope.launch { InitAwaiter().awaitInit() }
        // Registering during onCreate lets both trackers see every activity from the first one on.
        registerActivityLifecycleCallbacks(AdSdk.splashAdManager)
        registerActivityLifecycleCallbacks(AdSdk.activityTracker)
        AdSdk.mainScope.launch { AdSdk.refreshAdSwitch() }
        // Replaces the process-wide default handler with the Koin-resolved object read above.
        Thread.setDefaultUncaughtExceptionHandler(handler)

        // 初始化 MMKV
        MMKV.initialize(this)

        // Utility library setup
        var businessIdLoader = AppUtils.businessIdLoader
        AppUtils.application = this
        val stateHolder = AppStateHolder()
        AppUtils.stateHolder = stateHolder
        val application = AppUtils.application
        stateHolder.application = application
        val lifecycleTracker = ActivityLifecycleTracker()
        application.registerActivityLifecycleCallbacks(lifecycleTracker)
        stateHolder.lifecycleTracker = lifecycleTracker
        // An existing loader is kept; only when none exists is a new one created, and that same
        // instance is stored in both AppUtils and the state holder.
        if (businessIdLoader == null) {
            businessIdLoader = BusinessIdLoader(14)
        }
        AppUtils.businessIdLoader = businessIdLoader
        (AppUtils.stateHolder as AppStateHolder).businessIdLoader = businessIdLoader

        // These helpers are initialised after the shared AppUtils state is in place.
        CityHelper.init(this)
        SearchHistoryHelper.init()
        DaoHelper.init(this)

        TeenageModeHelper.init(this)

        // The holder is initialised only when both checks return true; otherwise it is never set
        // up in this method.
        if (isRealPeoplefilm() && isShowVideo()) {
            DJXHolder.init(this)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Drops Glide's whole in-memory cache when the system reports low memory.
        Glide.get(this@App).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // clearMemory runs only for TRIM_MEMORY_UI_HIDDEN, while trimMemory(level) runs for every level.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this@App).clearMemory()
        }
        // Passes the level through so Glide can size its own trimming.
        Glide.get(this@App).trimMemory(level)
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        val cfg = res.configuration
        // Pins the font scale to 1 so the system text-size setting never scales the app's text;
        // for example, 1.3 is reset to 1, and updateConfiguration runs only when the value
        // differs.
        if (cfg.fontScale != 1f) {
            cfg.fontScale = 1f
            res.updateConfiguration(cfg, res.displayMetrics)
        }
        return res
    }
}
