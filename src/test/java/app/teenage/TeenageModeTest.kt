package app.teenage

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.App
import com.ralterix.videogallery.teenage.TeenageFilmActivity
import com.ralterix.videogallery.ui.activity.splash.SplashActivity
import com.ralterix.videogallery.ui.adapter.MovieAdAdapter
import com.ralterix.videogallery.utils.setKoinProperty
import java.net.ServerSocket
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.koin.core.context.stopKoin
import server.StubServer
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.ralterix.videogallery.teenage.TeenageActivity
import com.ralterix.videogallery.teenage.TeenageLockScreenActivity
import com.ralterix.videogallery.teenage.TeenagePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeenageModeTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer(ServerSocket(0).use { it.localPort }, "peoplefilm").start()
            setKoinProperty("host", "http://127.0.0.1:${server.port}/")
            setKoinProperty("adHost", "http://127.0.0.1:${server.port}/report-api/")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = TeenageModeHelper.manager
    // A day at 10:00 in UTC+8 (02:00 UTC).
    private val morning = 20_000L * 86_400_000L + 2 * 3_600_000L

    @Before
    fun reset() = manager.run {
        stopTimer()
        mApplication = app
        // Inside the day's allowed hours, with today's usage already reset.
        inAllowedTime = true; usageReset = true
        isEnabled = false; password = ""; usedTime = 0; isLocked = false; isUnlocked = false
        useLocalTime = false; serverTime = morning; lastCountTime = morning
    }

    private fun password(type: Int) = Robolectric.buildActivity(
        TeenagePasswordActivity::class.java, Intent(app, TeenagePasswordActivity::class.java).putExtra("type", type)
    ).setup().get()

    @After
    fun stop() { manager.stopTimer(); manager.isEnabled = false; manager.save(); stopKoin() }

    private fun films(activity: Activity) =
        ((activity as? TeenageFilmActivity)?.dataBinding?.recyclerView?.adapter as? MovieAdAdapter)?.sourceData?.size ?: 0

    @Test
    @Config(application = App::class)
    fun passwordTypedTwiceTurnsTheModeOnForTheNextStart() {
        val screen = password(0)
        screen.dataBinding.mustInputEt.setText("1234")
        assertFalse(manager.isEnabled)
        screen.dataBinding.mustInputEt.setText("1234")
        assertTrue(manager.isEnabled && screen.isFinishing)

        // The next cold start: App reads the stored mode, the start lands in TeenageFilmActivity with the server's films.
        manager.isEnabled = false
        TeenageModeHelper.init(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The timer loop runs on the device clock here and may lock at night: the start is followed past that.
        repeat(300) {
            if (films(activity) > 0) return@repeat
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.must_agree_any)?.performClick()
            shadowOf(activity).nextStartedActivity?.takeIf { it.component!!.className != TeenageLockScreenActivity::class.java.name }?.let {
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(15, films(activity)) // the server's first page of 15
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneTurnsTheModeOff() {
        manager.password = "1234"
        manager.isEnabled = true
        val screen = password(2)
        screen.dataBinding.mustInputEt.setText("4321")
        assertTrue(manager.isEnabled)
        assertFalse(screen.isFinishing)
        screen.dataBinding.mustInputEt.setText("1234")
        assertFalse(manager.isEnabled)
        assertTrue(screen.isFinishing)
    }

    private var lock: Intent? = null
    private fun lockType(): Int? = shadowOf(app).nextStartedActivity
        ?.takeIf { it.component?.className == TeenageLockScreenActivity::class.java.name }?.also { lock = it }?.getIntExtra("type", -1)

    @Test
    fun fortyMinutesOfUseOrTheNightOpensTheLockScreen() {
        manager.isEnabled = true
        val loop = TeenageTimerLoop(manager)
        repeat(2400) { loop.tick() }
        assertNull(lockType())
        loop.tick()
        assertEquals(0, lockType())
        // The lock screen swallows back; the guardian's password unlocks it and clears the day's use.
        manager.password = "1234"
        val screen = Robolectric.buildActivity(TeenageLockScreenActivity::class.java, lock).setup().get()
        @Suppress("DEPRECATION") screen.onBackPressed() // what the back key calls
        assertFalse(screen.isFinishing)
        screen.dataBinding.mustInputEt.setText("1234")
        assertTrue(screen.isFinishing && !manager.isLocked && manager.usedTime == 0L)

        manager.isUnlocked = false
        manager.serverTime = morning + 13 * 3_600_000L
        loop.tick()
        assertEquals(1, lockType())
    }

    @Test
    fun thePromptShowsOnceADay() {
        val activity = Robolectric.buildActivity(TeenageActivity::class.java).setup().get()
        var closed = 0
        TeenageModeHelper.showTeenageDialog(activity) { closed++ }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        TeenageModeHelper.showTeenageDialog(activity) { closed++ }
        assertEquals(1, closed)
        manager.serverTime += 86_400_000L
        TeenageModeHelper.showTeenageDialog(activity) { closed++ }
        assertEquals(1, closed)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
