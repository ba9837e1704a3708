/*
 * Robolectric tests of the ad jobs from launch on: the SDK or local splash on a cold start, the
 * local splash's shake jump, the hot splash after a return from the background, interstitials on
 * tab switches, and the local interstitial. Every test talks to a StubServer on a port chosen once
 * for the class and set as the Koin hosts before the App is built. Helpers step the main looper
 * (idle), follow the activity each screen starts (next) and close interstitials by their "×" text.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.teenage.TeenageModeHelper
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.activity.AdWebViewActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.ad.core.splash.HotSplashAdLauncherActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.ui.activity.splash.SplashActivity
import com.ralterix.videogallery.ui.activity.splash.SplashLoginActivity
import com.ralterix.videogallery.utils.setKoinProperty
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    companion object {
        /**
         * Port 0 lets the system pick a free port. The socket closes at once, and only the number
         * is kept, for the hosts and for each test's server.
         */
        private val port = ServerSocket(0).use { it.localPort }

        /** Set before Robolectric creates the App, which builds its clients from them. */
        @BeforeClass @JvmStatic
        fun hosts() {
            setKoinProperty("host", "http://127.0.0.1:$port/")
            setKoinProperty("adHost", "http://127.0.0.1:$port/report-api/")
        }
    }

    /** One server per test: it keeps the devices a test blacklisted. */
    private val server = StubServer(port, "peoplefilm").start()

    /**
     * stopKoin lets the next test's App start Koin again. isBlack and vipDialogShowed are
     * process-wide caches that tests and reachMain set, so both go back to false.
     */
    @After fun reset() { stopKoin(); server.stop(); AdConfigCache.isBlack = false; AdLocalCache.vipDialogShowed = false }

    /**
     * Each try checks first, then moves the looper's clock 100 ms and sleeps 20 ms of real time so
     * server answers can arrive. After all tries it returns without failing, leaving the check to
     * later assertions.
     */
    private fun idle(tries: Int = 1000, until: () -> Boolean) {
        repeat(tries) { if (until()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    /** Sets up the activity [from] starts, destroying [from] once it has finished, as the system does. */
    private fun next(from: ActivityController<out Activity>): ActivityController<Activity> {
        var intent: Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue. If nothing starts within
        // the tries, intent stays null and the !! below throws.
        idle { shadowOf(from.get()).nextStartedActivity?.also { intent = it } != null }
        // Only a finishing activity is destroyed; one that stays underneath keeps running.
        if (from.get().isFinishing) from.pause().stop().destroy()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup()
    }

    private val container get() = AdSdk.getAdConfig().splashAdView.getAdContainer()

    /** Starts the app at its launcher and agrees to the privacy terms. */
    private fun coldStart(): ActivityController<SplashActivity> {
        TeenageModeHelper.manager.isEnabled = false
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Stops at a dialog or at a splash already in the container. With no dialog, the ?. below
        // clicks nothing.
        idle { ShadowDialog.getLatestDialog() != null || container.childCount > 0 } // consent is asked once
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.must_agree_any)?.performClick()
        return splash
    }

    /** Cold start to MainActivity, for a user who has seen the VIP dialog (the start-up chain is one interstitial). */
    private fun reachMain(): ActivityController<out Activity> {
        AdLocalCache.vipDialogShowed = true
        var activity: ActivityController<out Activity> = coldStart()
        // Each step follows the activity the current one started, until MainActivity is reached. A
        // screen that starts nothing makes next throw.
        while (activity.get() !is MainActivity) activity = next(activity)
        return activity
    }

    /** Closes the SDK interstitial shown over [activity] with its close button; false when none shows. */
    private fun closeInterstitial(activity: Activity, tries: Int = 100): Boolean {
        val close = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches views whose text contains "×", ignoring case. Each try
        // appends to close, and the first try that finds one ends the wait.
        idle(tries) { activity.window.decorView.findViewsWithText(close, "×", View.FIND_VIEWS_WITH_TEXT); close.isNotEmpty() }
        close.firstOrNull()?.performClick()
        return close.isNotEmpty()
    }

    @Test
    fun coldStartShowsSdkSplashThenGoesOn() {
        AdConfigCache.isBlack = false
        val splash = coldStart()
        // Init adds the process observer, which gets ON_START at once, while the cold launch's state is still reset.
        AdSdk.getSplashAdManager().run { onActivityCreated(splash.get(), null); onStart(ProcessLifecycleOwner.get()) }
        idle { container.childCount > 0 }
        assertEquals("开屏广告", (container.getChildAt(0) as TextView).text)
        // While the splash shows, nothing has started yet. next then waits until the splash starts
        // SplashLoginActivity.
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        assertEquals(SplashLoginActivity::class.java, next(splash).get().javaClass)
    }

    @Test
    fun blacklistedDeviceGetsLocalSplashEndedByItsCountdown() {
        AdConfigCache.isBlack = true
        val splash = coldStart()
        idle { container.findViewById<View>(R.id.tv_skip) != null }
        assertEquals(View.VISIBLE, container.findViewById<View>(R.id.tv_skip)!!.visibility)
        // Four seconds of looper time with the skip view up still start nothing. next then
        // advances the looper further until SplashLoginActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        assertEquals(SplashLoginActivity::class.java, next(splash).get().javaClass)
    }

    @Test
    fun shakingTheLocalSplashOpensItsJump() {
        AdConfigCache.isBlack = true
        val splash = coldStart().get()
        val sensors = shadowOf(splash.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        // The event is sent only once the splash has registered a listener; sent earlier, it would
        // reach no one.
        idle { sensors.listeners.isNotEmpty() }
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 20f, 0f)).build())
        // The jump is read with no looper step after the event, so it starts within the listener's
        // own call.
        val jump = shadowOf(splash).nextStartedActivity
        assertEquals(AdWebViewActivity::class.java.name, jump.component!!.className)
        assertEquals("http://127.0.0.1:$port/page/ad", jump.getStringExtra("url"))
        // The listener is gone after the jump, so a second shake opens nothing.
        assertTrue(sensors.listeners.isEmpty())
    }

    @Test
    fun returningFromTheBackgroundShowsTheHotSplash() {
        AdConfigCache.isBlack = false
        val activity = reachMain()
        // The process lifecycle (ProcessLifecycleOwner) goes to the background and back.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // The hot splash is started from MainActivity, so next reads it from MainActivity's queue.
        val hot = next(activity).get()
        assertEquals(HotSplashAdLauncherActivity::class.java, hot.javaClass)
        idle { container.childCount > 0 }
        assertEquals("开屏广告", (container.getChildAt(0) as TextView).text)
        idle { hot.isFinishing }
    }

    @Test
    fun tabSwitchShowsAnInterstitialOncePerTab() {
        val main = reachMain().get() as MainActivity
        assertTrue(closeInterstitial(main)) // the start-up chain's
        val tabs = main.dataBinding.tabLayout
        tabs.getChildAt(1).performClick()
        assertTrue(closeInterstitial(main))
        tabs.getChildAt(0).performClick()
        tabs.getChildAt(1).performClick()
        // A second visit to tab 1 shows no interstitial within 20 tries, 2 s of looper time. Tab
        // 2, not yet visited, shows one again.
        assertFalse(closeInterstitial(main, 20))
        tabs.getChildAt(2).performClick()
        assertTrue(closeInterstitial(main))
    }

    @Test
    fun localInterstitialClosesOnItsCloseButton() {
        AdConfigCache.isBlack = true
        // The shadow media player plays only sources with added media info. Here that source is
        // the local interstitial's video URL, 3000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:$port/media/ad.mp4"), ShadowMediaPlayer.MediaInfo(3000, 0))
        val insert = next(reachMain()).get() // the start-up chain's, a video ad from app/ad/randomAdInsert
        assertEquals(LocalInsertAdActivity::class.java, insert.javaClass)
        // No looper time passes before the click, so btn_skip finishes the ad before its video
        // ends.
        insert.findViewById<View>(R.id.btn_skip)!!.performClick()
        assertTrue(insert.isFinishing)
    }
}
