/*
 * Hosts a splash ad shown when the app returns to the foreground, using the SplashAdView from
 * AdSdk's config as its whole content. AdLoader2 fills the ad container, and either of its first
 * two callbacks closes the screen. The third callback keeps a weak reference to the loaded ad, so
 * that onDestroy can destroy it and return the splash manager to IdleStateValue.
 */
package com.ralterix.android.ad.core.splash

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import app.ads.AdData2
import app.ads.AdLoader2
import app.ads.AdSdk
import ad.splash.IdleStateValue
import androidx.core.view.WindowCompat
import java.lang.ref.WeakReference
import app.ads.SplashAdView

/**
 * 内部 Activity：用于动态显示热启动开屏广告。
 */
class HotSplashAdLauncherActivity : FragmentActivity() {

    lateinit var splashAdView: SplashAdView
    var adRef: WeakReference<AdData2?> = WeakReference(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window draws edge to edge behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        splashAdView = AdSdk.getAdConfig().splashAdView
        val splashContainerView: View = splashAdView.createContentView(this)
        setContentView(splashContainerView)

        // Disable back button navigation
        onBackPressedDispatcher.addCallback { }

        splashAdView.initView()
        AdLoader2.loadSplashAd(
            this@HotSplashAdLauncherActivity,
            splashAdView.getAdContainer(),
            false,
            { finish() },
            { finish() },
            { ad: AdData2 -> adRef = WeakReference(ad) },
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        AdSdk.getSplashAdManager().setState(IdleStateValue)
        adRef.get()?.destroy()
        adRef.clear()
    }
}
