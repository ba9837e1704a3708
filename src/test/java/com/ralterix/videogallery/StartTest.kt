package com.ralterix.videogallery

import server.ServerTest
import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.ads.ActionHandler
import app.teenage.TeenageModeHelper
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.teenage.TeenageFilmActivity
import com.ralterix.videogallery.teenage.TeenageLockScreenActivity
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.ui.activity.splash.SplashActivity
import com.ralterix.videogallery.ui.adapter.MovieAdAdapter
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.setKoinProperty
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
// The ad SDK starts once a process: the first start (consent asked) must be coldStart…, the teenage one comes after.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StartTest : ServerTest() {
    /** App.onCreate starts Koin once per process; Robolectric makes an App per test. */
    @After fun reset() { stopKoin() }

    @Test
    fun coldStartReachesMainWithTabsAndTouristToken() {
        TeenageModeHelper.manager.isEnabled = false // the store may keep another test's teenage mode
        logOut()
        val activity = startToMain()
        assertEquals(listOf("首页", "选片", "我的"), (activity as MainActivity).tabTitles)
        assertTrue(UserInfoManager.isLogin())
    }

    /** Logged out (another test's login stays in the store), so the start registers a tourist. */
    private fun logOut() {
        UserInfoManager.saveUserToken("")
        com.ralterix.videogallery.utils.MMKVUtil.save("user_info_json", "")
    }

    /** From SplashActivity (consent agreed where asked) to the first MainActivity, or where the start stays. */
    private fun startToMain(): Activity {
        // A device always has an ANDROID_ID (the ad SDK's init reads it); Robolectric's is empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(50) { if (ShadowDialog.getLatestDialog() == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).also { Thread.sleep(20) } }
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.must_agree_any)?.performClick() // none once agreed in this JVM
        repeat(1000) {
            if (activity is MainActivity) return activity
            shadowOf(activity).nextStartedActivity?.let {
                activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity
    }

    /** A tourist login that fails (no server where the content host points) does not keep the start on the splash. */
    @Test
    fun failedTouristLoginStillReachesMain() {
        logOut()
        setKoinProperty("host", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/") // nothing listens there
        val activity = try { startToMain() } finally { setKoinProperty("host", "http://127.0.0.1:${server.port}/") }
        assertEquals(MainActivity::class.java, activity.javaClass)
        assertFalse(UserInfoManager.isLogin())
    }

    /** The next start with teenage mode on (as App read it): the teenage home with the server's first 15 films. */
    @Test
    fun teenageModeStartOpensTeenageFilmActivity() {
        val manager = TeenageModeHelper.manager
        manager.isEnabled = true
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val films = { ((activity as? TeenageFilmActivity)?.dataBinding?.recyclerView?.adapter as? MovieAdAdapter)?.sourceData?.size ?: 0 }
        // The timer may lock at night: the start goes on past it.
        repeat(1000) {
            if (films() > 0) return@repeat
            shadowOf(activity).nextStartedActivity?.takeIf { it.component!!.className != TeenageLockScreenActivity::class.java.name }?.let {
                activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        manager.stopTimer()
        manager.isEnabled = false
        assertEquals("at ${activity.javaClass.simpleName}", 15, films())
    }

    /** Refusing ends the app through the chain's killApp (Process.killProcess, then exitProcess, which a test can't run). */
    @Test
    fun refusingConsentEndsTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var killed = false
        splash.onSplashResult(object : ActionHandler {
            override fun onAccept(afterCall: () -> Any?) {}
            override fun killApp() { killed = true }
        }, false)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.must_disagree_tv)!!.performClick()
        assertTrue(killed)
    }
}
