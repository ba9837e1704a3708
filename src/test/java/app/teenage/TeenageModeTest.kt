/*
 * Drives the teenage-mode manager shared through TeenageModeHelper in four ways: the password
 * screen turning it on and off, the timer loop opening the lock screen, the day's use kept across
 * init, and the once-a-day prompt. Every test starts from reset, which stops the timer and leaves
 * the manager disabled, unlocked and with no password, at a fixed morning on the server clock.
 * stop saves the manager as disabled, so the stored state does not carry into later tests.
 * Lock-screen starts are read off the shadow application's queue of started activities.
 */
package app.teenage

import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.ralterix.videogallery.teenage.TeenageActivity
import com.ralterix.videogallery.teenage.TeenageLockScreenActivity
import com.ralterix.videogallery.teenage.TeenagePasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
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
    private val app: Application = RuntimeEnvironment.getApplication()
    private val manager = TeenageModeHelper.manager
    // A day at 10:00 in UTC+8 (02:00 UTC).
    private val morning = 20_000L * 86_400_000L + 2 * 3_600_000L

    @Before
    fun reset() = manager.run {
        // The timer is stopped before the fields are set, so a timer left over from an earlier
        // test cannot tick into the fresh state.
        stopTimer()
        mApplication = app
        // Inside the day's allowed hours, with today's usage already reset.
        inAllowedTime = true; usageReset = true
        isEnabled = false; password = ""; usedTime = 0; isLocked = false; isUnlocked = false
        // With useLocalTime off, the test moves time through serverTime. Both clocks start at the
        // fixed morning, so ticks count from there.
        useLocalTime = false; serverTime = morning; lastCountTime = morning
    }

    /**
     * Builds TeenagePasswordActivity through create, start and resume. The type extra picks the
     * screen's mode: these tests use 0 to set a password and 2 to turn the mode off.
     */
    private fun password(type: Int) = Robolectric.buildActivity(
        TeenagePasswordActivity::class.java, Intent(app, TeenagePasswordActivity::class.java).putExtra("type", type)
    ).setup().get()

    @After
    fun stop() { manager.stopTimer(); manager.isEnabled = false; manager.save() }

    @Test
    fun passwordTypedTwiceTurnsTheModeOnForTheNextStart() {
        val screen = password(0)
        // The first entry of the code does not enable the mode. Entering the same code a second
        // time enables it and closes the screen.
        screen.dataBinding.mustInputEt.setText("1234")
        assertFalse(manager.isEnabled)
        screen.dataBinding.mustInputEt.setText("1234")
        assertTrue(manager.isEnabled && screen.isFinishing)

        // Clearing the flag in memory and then running init shows that the enabled state is
        // restored. init starts the timer, so the timer is stopped again at once.
        manager.isEnabled = false
        TeenageModeHelper.init(app)
        manager.stopTimer()
        assertTrue(TeenageModeHelper.isTeenageMode())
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
    /**
     * Takes the next started activity only if it is the lock screen and keeps its intent in lock
     * for building that screen. Returns the intent's type extra, or -1 if the extra is missing, or
     * null when no lock screen was started.
     */
    private fun lockType(): Int? = shadowOf(app).nextStartedActivity
        ?.takeIf { it.component?.className == TeenageLockScreenActivity::class.java.name }?.also { lock = it }?.getIntExtra("type", -1)

    @Test
    fun fortyMinutesOfUseOrTheNightOpensTheLockScreen() {
        manager.isEnabled = true
        val loop = TeenageTimerLoop(manager)
        // 2400 ticks, forty minutes if a tick counts one second, leave the screen unlocked. The
        // 2401st tick opens the lock screen with type 0.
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
        // 10:00 plus thirteen hours is 23:00 in UTC+8. At that time the next tick opens the lock
        // screen with type 1.
        manager.serverTime = morning + 13 * 3_600_000L
        loop.tick()
        assertEquals(1, lockType())
    }

    @Test
    fun theDaysUseOutlivesARestart() {
        manager.isEnabled = true
        manager.save()
        val loop = TeenageTimerLoop(manager)
        repeat(2390) { loop.tick() }
        // 2390 ticks plus the 11 below make 2401, one past the limit. The lock only opens if init
        // restored the 2390 already counted.
        manager.inAllowedTime = false; manager.usageReset = false // as a new process finds them
        TeenageModeHelper.init(app)
        manager.stopTimer()
        repeat(11) { loop.tick() }
        assertEquals(0, lockType())
    }

    @Test
    fun thePromptShowsOnceADay() {
        val activity = Robolectric.buildActivity(TeenageActivity::class.java).setup().get()
        var closed = 0
        TeenageModeHelper.showTeenageDialog(activity) { closed++ }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        // A second call on the same day: after it, the callback has run once in all.
        TeenageModeHelper.showTeenageDialog(activity) { closed++ }
        assertEquals(1, closed)
        // Moving the server clock on by one day makes the prompt due again. A new dialog shows,
        // and the callback has not run for it yet.
        manager.serverTime += 86_400_000L
        TeenageModeHelper.showTeenageDialog(activity) { closed++ }
        assertEquals(1, closed)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
