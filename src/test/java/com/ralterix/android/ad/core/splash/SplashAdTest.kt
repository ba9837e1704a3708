package com.ralterix.android.ad.core.splash

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import app.ads.AdSdk
import app.teenage.TeenageModeHelper
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.ui.activity.splash.SplashActivity
import com.ralterix.videogallery.ui.activity.splash.SplashLoginActivity
import com.ralterix.videogallery.utils.setKoinProperty
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun start() {
            server = StubServer(ServerSocket(0).use { it.localPort }, "peoplefilm").start()
            setKoinProperty("host", "http://127.0.0.1:${server.port}/")
            setKoinProperty("adHost", "http://127.0.0.1:${server.port}/report-api/")
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @After fun reset() { stopKoin() }

    private fun idle(until: () -> Boolean) {
        repeat(300) { if (until()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    /** Starts the app at its launcher and agrees to the privacy terms; returns the splash screen's ad container. */
    private fun coldStart(): SplashActivity {
        TeenageModeHelper.manager.isEnabled = false
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.must_agree_any)?.performClick()
        return splash
    }

    @Test
    fun coldStartShowsSdkSplashThenGoesOn() {
        AdConfigCache.isBlack = false
        val splash = coldStart()
        val container = AdSdk.getAdConfig().splashAdView.getAdContainer()
        idle { container.childCount > 0 }
        assertEquals("开屏广告", (container.getChildAt(0) as TextView).text)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle { splash.isFinishing }
        assertEquals(SplashLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
