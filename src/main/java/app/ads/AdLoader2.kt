/*
 * Loads and shows feed, interstitial, reward and splash ads through one singleton, using remote
 * SDK classes when AdSdk reports no blacklist and local classes otherwise. Each load method first
 * checks that the SDK is initialized and, if not, calls one caller callback and returns. It then
 * looks in the shared adPool for the last entry of the matching holder type. A cached entry is
 * rendered at once and then removed from the pool. If nothing is cached, a loader object is
 * launched on the process-wide coroutine scope, with the renderer and callback adapter built
 * beforehand, and it reports back only through the callbacks.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.adui.SwitchLambda
import app.cache.delegate.ProviderFactory
import app.di2.ServiceFactory
import app.log.LogUtil
import ad.feed.FeedAdRenderer
import ad.feed.LocalFeedAdHolder
import ad.feed.LocalFeedLoader
import ad.feed.LocalFeedRenderer
import ad.feed.TtFeedAdHolder
import ad.splash.CsjSplashAdWrapper
import ad.splash.SplashAdLoader as CsjSplashLoader
import ad.splash.LocalSplashAd
import ad.splash.LocalSplashLoader
import ad.splash.LocalSplashRenderer
import ad.splash.LoadingState
import ad.splash.ShowingState
import ad.splash.SplashAdRenderer
import app.ad.interstitial.InsertAdWrapper
import app.ad.interstitial.InterstitialAdHolder
import app.ad.interstitial.InterstitialAdShower
import app.ad.interstitial.InterstitialLoader
import app.ad.interstitial.InterstitialShower
import app.ad.interstitial.TtFullScreenAd
import reward.LocalRewardRenderer
import reward.TikTokRewardAd
import reward.LocalRewardLoader
import reward.RewardAdLoader as TikTokRewardLoader
import reward.TikTokRewardRenderer
import reward.VideoRewardAd
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * Because this is an object, the pool, the helper map and the scope are process-wide and shared by
 * every caller.
 */
object AdLoader2 {
    private const val TAG = "CJAdSdk.AdLoad"

    // 创建专用的CoroutineScope用于管理广告任务
    val scope: LifecycleCoroutineScope by lazy {
        // The lifecycleScope of ProcessLifecycleOwner belongs to the whole process rather than to
        // an Activity, so closing the calling screen does not cancel a launched load; it
        // dispatches on the main thread. The lazy delegate postpones the lookup until the first
        // launch.
        ProcessLifecycleOwner.get().lifecycleScope
    }
    /**
     * Holds cached ad holders of mixed types in a plain list with no locking. Each load method
     * filters it by concrete type with findLast, so when two holders of one type are cached, the
     * one nearer the end is used first.
     */
    val adPool = mutableListOf<AdData2>()
    /**
     * With weak keys, a collected Activity drops out of the map together with its AdAutoRelease,
     * without an explicit remove.
     */
    val activityHelpers = WeakHashMap<Activity, AdAutoRelease>()
    fun getActivityHelper(activity: Activity): AdAutoRelease {
      // getOrPut builds the helper only on the first call for a given Activity. Later calls, such
      // as a second feed ad on the same screen, get the same instance, built with the shared
      // SwitchLambda.activityReleaseHandler.
      return  activityHelpers.getOrPut(activity) {
          AdAutoRelease(activity, SwitchLambda.activityReleaseHandler)
      }
    }
    fun loadFeedAd(
        activity: Activity,
        adContainer: ViewGroup,
        onAdLoaded: (AdData2) -> Unit,
        onAdShown: AdListener,
        onAdFinished: () -> Unit
    ) {
        // The SDK check runs before the blacklist and pool are looked at, so with an uninitialized
        // SDK only onAdFinished runs, and it runs synchronously.
        if (!AdSdk.isSdkInitialized()) {
            LogUtil.debug(TAG, "Sdk is not init, just return. ")
            onAdFinished()
            return
        }
        // The remote feed branch has no pool lookup, unlike every other branch here; FeedAdLoader
        // gets all three callbacks and is invoked with the activity and container.
        if (!AdSdk.isBlacklisted()) {
            FeedAdLoader(onAdLoaded, onAdShown, onAdFinished).also {
                // 容器未完成布局时延后执行
                if (adContainer.isLaidOut) {
                    it.invoke(activity, adContainer)
                } else {
                    // post queues the call on the UI thread behind the pending layout, so the
                    // loader normally sees a container that already has its size.
                    adContainer.post { it.invoke(activity, adContainer) }
                }
            }
        } else {
            LogUtil.debug(
                TAG,
                "load local feed ad , isVip false, isBlack ${AdSdk.isBlacklisted()}"
            )
            val loader = LocalFeedLoader()
            val showAd = LocalFeedRenderer(adContainer, activity)
            // The dispatcher is given the Activity's shared AdAutoRelease from getActivityHelper
            // rather than a new one.
            val cb =
                AdCallbackDispatcher(onAdShown, getActivityHelper(activity), onAdFinished, 2)
            // 1. 优先从广告池获取缓存
            val cachedAd =
                adPool.findLast { it is LocalFeedAdHolder } as? LocalFeedAdHolder
            if (cachedAd != null) {
                LogUtil.debug(TAG, "load ad success from adPool. ")
                // onAdLoaded runs before render, so the caller sees the holder first; the holder
                // leaves the pool only after render returns, so a later call cannot reuse it.
                onAdLoaded(cachedAd)
                showAd.render(cachedAd, cb)
                adPool.remove(cachedAd)
            } else {
                // 2. 无缓存则加载新广告
                LogUtil.debug(TAG, "start to load ad . ")
                // On a cache miss the load is launched rather than awaited, so loadFeedAd returns
                // before any ad exists.
                scope.launch {
                    FeedAdLoader2(
                        loader,
                        activity,
                        onAdLoaded,
                        showAd,
                        cb,
                        onAdFinished
                    ).run()
                }
            }
        }
    }

    /**
     * Shows an interstitial: the remote branch pairs AdListenerAdapter with TtFullScreenAd pool
     * entries, and the local branch pairs AdCallbackAdapter with InsertAdWrapper entries; an
     * uninitialized SDK only triggers onAdFinished.
     */
    fun loadInterstitialAd(
        activity: Activity,
        onAdFinished: () -> Unit,
        onAdLoaded: (AdData2) -> Unit,
        onAdShow: (AdData2) -> Unit
    ) {
        // 1. 基础校验
        if (!AdSdk.isSdkInitialized()) {
            LogUtil.debug(TAG, "Sdk is not init, just return. ")
            onAdFinished()
            return
        }
        // 远程ad
        if (AdSdk.isBlacklisted().not()) {
            val loader = InterstitialLoader()
            val showAd = InterstitialShower(activity)
            val cb = AdListenerAdapter(activity, onAdShow, onAdFinished, 0)
            // 1. 优先从广告池获取缓存
            val cachedAd = adPool.findLast { it is TtFullScreenAd } as? TtFullScreenAd
            if (cachedAd != null) {
                LogUtil.debug(TAG, "load ad success from adPool. ")
                onAdLoaded(cachedAd)
                showAd.render(cachedAd, cb)
                adPool.remove(cachedAd)
            } else {
                // 2. 无缓存则加载新广告
                LogUtil.debug(TAG, "start to load ad . ")
                scope.launch {
                    // The trailing parentheses call the runner through its operator invoke, where
                    // the other loaders are started with run() or load().
                    InterstitialShowRunner(activity, loader, onAdLoaded, onAdFinished, cb, showAd)()
                }
            }
        } else {
            LogUtil.debug(TAG, "in black mode, start to load local InterstitialAd")
            val loader = InterstitialAdHolder()
            val showAd = InterstitialAdShower(activity)
            // Unlike the remote adapter, this one is built without the Activity and uses only the
            // show and finish callbacks.
            val cb = AdCallbackAdapter(onAdShow, onAdFinished)
            // 1. 优先从广告池获取缓存（从最后一个插屏广告开始）
            val cachedAd = adPool.findLast { it is InsertAdWrapper } as? InsertAdWrapper
            if (cachedAd != null) {
                LogUtil.debug(TAG, "load ad success from adPool. ")
                onAdLoaded(cachedAd)
                showAd.render(cachedAd, cb) // 显示广告
                adPool.remove(cachedAd) // 移除已显示的广告
            } else {
                // 2. 无缓存则加载新广告
                LogUtil.debug(TAG, "start to load ad . ")
                scope.launch {
                    InterstitialAdLoader(
                        loader,
                        activity,
                        onAdLoaded,
                        showAd,
                        cb,
                        onAdFinished
                    ).run()
                }
            }
        }
    }

    /**
     * 加载并展示激励视频广告
     * @param activity 当前Activity
     * @param onReward 奖励发放回调
     * @param onAdShow 广告展示回调
     * @param onInvalid 广告无效回调
     */
    fun loadRewardAd(
        // 基础参数
        activity: Activity,
        // 核心回调
        onReward: () -> Unit,
        onAdShow: (AdData2) -> Unit,
        onInvalid: (Int) -> Unit ) {
        // 1. 基础校验
        if (!AdSdk.isSdkInitialized()) {
            LogUtil.debug(TAG, "Sdk is not init, just return. ")
            // Reward ads have no finished callback, so the uninitialized case is reported through
            // onInvalid with 0.
            onInvalid(0)
            return
        }
        // 远程ad
        if (AdSdk.isBlacklisted().not()) {
            val loader = TikTokRewardLoader()
            val showAd = TikTokRewardRenderer(activity)
            val cb =
                Request2(activity, onReward, onAdShow, onInvalid)
            // 1. 优先从广告池获取缓存
            val cachedAd = adPool.findLast { it is TikTokRewardAd } as? TikTokRewardAd
            if (cachedAd != null) {
                LogUtil.debug(TAG, "load ad success from adPool. ")
                // There is no onAdLoaded for reward ads, so a cache hit goes straight to rendering
                // with Request2 as the callback.
                showAd.render(cachedAd, cb)
                adPool.remove(cachedAd)
            } else {
                // 2. 无缓存则加载新广告
                LogUtil.debug(TAG, "start to load ad . ")
                scope.launch {
                    // The loader gets the same cb that a cache hit would use, plus onReward and
                    // onInvalid directly.
                    RewardAdLoader2(
                        activity,
                        loader,
                        cb,
                        showAd,
                        onReward,
                        onInvalid
                    ).load()
                }
            }
        } else {
            LogUtil.debug(
                TAG,
                "Ad will not load, isVip false, isBlack ${AdSdk.isBlacklisted()}"
            )
            val loader = LocalRewardLoader()
            val showAd = LocalRewardRenderer(activity)
            // This adapter is built from onReward and onInvalid only; onAdShow is not passed to
            // anything in the local branch.
            val cb = AdEventCallback(onReward, onInvalid)
            // 1. 优先从广告池获取缓存
            val cachedAd = adPool.findLast { it is VideoRewardAd } as? VideoRewardAd
            if (cachedAd != null) {
                LogUtil.debug(TAG, "load ad success from adPool. ")
                showAd.render(cachedAd, cb)
                adPool.remove(cachedAd)
            } else {
                // 2. 无缓存则加载新广告
                LogUtil.debug(TAG, "start to load ad . ")
                scope.launch {
                    RewardAdLoader(
                        loader,
                        activity,
                        showAd,
                        cb,
                        onReward,
                        onInvalid
                    ).run()
                }
            }
        }
    }

    /**
     * 加载并展示开屏广告
     * @param activity 当前Activity
     */
    fun loadSplashAd(
        // 基础参数
        activity: Activity,
        adContainer: FrameLayout,
        isFirstAd: Boolean,
        // 核心回调
        onAdFinished: () -> Unit,
        onAdFailed: () -> Unit,
        onAdLoaded: (AdData2) -> Unit,
    ) {
        // 1. 基础校验
        if (!AdSdk.isSdkInitialized()) {
            LogUtil.debug(TAG, "Sdk is not init, just return. ")
            // onAdFinished is the only callback the caller gets when the SDK is not ready.
            onAdFinished()
            return
        }
        // While loading and showing, the return from the background opens no hot splash.
        val splashAdManager = AdSdk.getSplashAdManager()
        splashAdManager.setState(LoadingState)
        // Both splash adapters get this lambda, so whichever branch renders switches the manager
        // to ShowingState once the ad is shown.
        val onAdShow: (AdData2) -> Unit = { splashAdManager.setState(ShowingState) }
        // 远程ad
        if (AdSdk.isBlacklisted().not()) {
            // isFirstAd goes only to the remote splash loader; the local branch does not use it.
            val loader = CsjSplashLoader(adContainer, isFirstAd)
            val showAd = SplashAdRenderer(adContainer)
            val cb = AdListenerAdapter(activity, onAdShow, onAdFinished, 2)
            // 1. 优先从广告池获取缓存
            val cachedAd =
                adPool.findLast { it is CsjSplashAdWrapper } as? CsjSplashAdWrapper
            if (cachedAd != null) {
                LogUtil.debug(TAG, "load ad success from adPool. ")
                onAdLoaded(cachedAd)
                showAd.render(cachedAd, cb)
                adPool.remove(cachedAd)
            } else {
                // 2. 无缓存则加载新广告
                LogUtil.debug(TAG, "start to load ad . ")
                scope.launch {
                    // onAdFailed reaches only the launched loaders, so a cache hit never calls it.
                    SplashAdLoader(
                        activity,
                        loader,
                        cb,
                        showAd,
                        onAdFailed,
                        onAdLoaded
                    ).load()
                }
            }
        } else {
            LogUtil.debug(
                TAG,
                "in black mode, start to load local SplashAd"
            )
            val loader = LocalSplashLoader()
            val showAd = LocalSplashRenderer(adContainer, activity)
            val cb = AdListenerAdapter(
                activity,
                onAdShow,
                onAdFinished,
                1
            )
            // 1. 优先从广告池获取缓存
            val cachedAd =
                adPool.findLast { it is LocalSplashAd } as? LocalSplashAd
            if (cachedAd != null) {
                LogUtil.debug(TAG, "load ad success from adPool. ")
                onAdLoaded(cachedAd)
                showAd.render(cachedAd, cb)
                adPool.remove(cachedAd)
            } else {
                // 2. 无缓存则加载新广告
                LogUtil.debug(TAG, "start to load ad . ")
                scope.launch {
                    LocalSplashAdLoader(
                        activity,
                        loader,
                        cb,
                        showAd,
                        onAdFailed,
                        onAdLoaded
                    ).load()
                }
            }
        }
    }
    /**
     * 显示广告（通用方法）
     * @param activity 关联Activity
     * @param ad 要显示的广告数据
     * @param adContainer 广告容器视图
     * @param onAdShown 展示回调
     * @param onAdFinished 结束回调
     */
    fun showAd(
        activity: FragmentActivity,
        adContainer: ViewGroup,
        ad: AdData2,
        onAdShown: AdListener = ProviderFactory.variantTwo,
        onAdFinished: () -> Any = ServiceFactory.unitOne
    ) {
        // The lambda wraps onAdFinished and discards its Any result; when the caller passes no
        // callbacks, the defaults from ProviderFactory and ServiceFactory are used.
        val cb =
            AdCallbackDispatcher(onAdShown, getActivityHelper(activity), { onAdFinished() }, 0)
        // This when is a statement with no else branch, so any AdData2 other than the two feed
        // holder types is ignored: nothing is rendered and neither callback is called here.
        when (ad) {
            is TtFeedAdHolder -> {
                FeedAdRenderer(adContainer, activity).renderTtAd(ad, cb)
            }

            is LocalFeedAdHolder -> {
                LocalFeedRenderer(adContainer, activity).renderLocalFeed(ad, cb)
            }

        }
    }

    /**
     * 显示Toast提示
     */
    fun showToast(activity: Activity, msg: String) {
        // runOnUiThread lets callers use this from a coroutine or another thread; on the UI thread
        // the Toast is shown at once.
        activity.runOnUiThread { Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show() }
    }

}
