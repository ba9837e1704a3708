/*
 * Base class for a cold-start splash screen; subclasses supply onSplashResult and
 * onSplashFinished. onCreate builds the SplashAdView content and blocks back navigation. It then
 * waits until AdSdk.initState, shared through SplashAdViewModel, holds anything other than
 * IdleSplashState, and hands the activity to SplashLifecycleRunner. loadSplashAd allows a single
 * load attempt, counted in the view model, and the second AdLoader2 callback counts up and
 * recurses into the branch that ends the splash. onDestroy puts the splash manager back to
 * IdleStateValue through resetState and destroys any ad that is still reachable.
 */
package com.ralterix.android.ad.core.splash

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.ActionHandler
import app.ads.AdData2
import app.ads.AdLoader2
import app.ads.AdSdk
import app.ads.IdleSplashState
import app.log.LogUtil
import androidx.core.view.WindowCompat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ads.SplashAdView
import java.lang.ref.WeakReference
import ad.splash.SplashLaunchable
import ad.splash.SplashLifecycleRunner

/**
 * 内部 Activity：用于动态显示开屏广告。
 */
abstract class SplashAdLauncherActivity : FragmentActivity(), SplashLaunchable {

    lateinit var splashAdView: SplashAdView

    /**
     * Keeps loadCount and the shared init state across configuration changes of this activity.
     */
    val splashAdViewModel by viewModels<SplashAdViewModel>()

    var adRef: WeakReference<AdData2?> = WeakReference(null)

    abstract fun onSplashResult(result: ActionHandler?, success: Boolean)

    abstract fun onSplashFinished()

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        // Disable back button navigation
        onBackPressedDispatcher.addCallback { }

        splashAdView = AdSdk.getAdConfig().splashAdView
        val splashContainerView: View = splashAdView.createContentView(this)
        setContentView(splashContainerView)
        splashAdView.initView()

        lifecycleScope.launch {
            // Waits until AdSdk.initState leaves IdleSplashState, then the splash chain asks for consent
            // (AdInitReady) or loads the splash ad (AdInitDone) through SplashLaunchAction.
            splashAdViewModel.splashFlow.first { it != IdleSplashState }
            // Launched in lifecycleScope, so the wait is cancelled if the activity is destroyed
            // before initialization moves on.
            SplashLifecycleRunner(this@SplashAdLauncherActivity).run()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        AdSdk.getSplashAdManager().resetState()
        adRef.get()?.destroy()
        adRef.clear()
    }

    companion object {
        fun loadSplashAd(
            activity: SplashAdLauncherActivity,
        ) {

            LogUtil.debug(
                "CJAdSdk.AdLoad.Splash",
                "loadSplashAd for count ${
                    activity.splashAdViewModel.loadCount
                }， total ${1}"
            )

            // Example: when loadCount is 0 a load starts. If the second callback fires, loadCount
            // becomes 1 and the recursive call takes the else branch, so no second load is
            // attempted.
            if ( activity.splashAdViewModel.loadCount < 1) {
                val splashAdView = activity.splashAdView
                AdLoader2.loadSplashAd(
                    activity,
                    splashAdView.getAdContainer(),
                    true,
                    {
                        // The first callback notifies the subclass before the activity finishes.
                        activity.onSplashFinished()
                        activity.finish()
                    },
                    {
                        activity.splashAdViewModel.loadCount++
                        loadSplashAd(activity)
                    },
                    { ad: AdData2 -> activity.adRef = WeakReference(ad) }
                )
            }else{
                // Ends the splash without another load attempt: the manager state is reset, the
                // subclass is notified, and the screen closes.
                AdSdk.getSplashAdManager().resetState()
                activity.onSplashFinished()
                activity.finish()

                // API 34 and later use overrideActivityTransition for the close fade; older
                // versions fall back to the deprecated overridePendingTransition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity.overrideActivityTransition(
                        Activity.OVERRIDE_TRANSITION_CLOSE,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    activity.overridePendingTransition(
                        android.R.anim.fade_in, android.R.anim.fade_out
                    )
                }
            }
        }
    }
}
