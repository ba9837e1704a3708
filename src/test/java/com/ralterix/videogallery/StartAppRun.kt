/*
 * Uses one stub server for the whole class: serve starts it and stopServer stops it. An optional
 * flavour system property is copied into Koin before any activity is built. start builds
 * SplashActivity, waits for the privacy dialog and clicks agree, then keeps calling next until a
 * MainActivity is reached. next polls the started-activity queue while it advances the main
 * looper, and builds and saves each activity that gets started.
 */
package com.ralterix.videogallery

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.ui.activity.splash.SplashActivity
import com.ralterix.videogallery.utils.setKoinProperty
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import server.startServer

/**
 * The README's start command: `mvn -B test -Dtest=StartAppRun [-Dflavour=btfilm]`. Left out of the default test run.
 * App starts against the server replacement; the privacy dialog is agreed to by a click; each screen reached is
 * printed and saved as target/start-N-Name.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppRun {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun serve() {
            server = startServer()
            // An empty -Dflavour is ignored, so the default flavour stays.
            System.getProperty("flavour")?.takeIf { it.isNotEmpty() }?.let { setKoinProperty("flavour", it) }
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Counter for the screenshot file names. It is raised before each save, so files are numbered
     * from 1.
     */
    private var shots = 0

    private fun reached(activity: Activity) {
        println("Reached ${activity.javaClass.simpleName}")
        val root = activity.window.decorView
        // A view that is not laid out yet has width or height 0, which createBitmap rejects, so
        // each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-${++shots}-${activity.javaClass.simpleName}.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** Runs the main looper (and the clock) until the activity starts another one, then sets that one up. */
    private fun next(activity: Activity): Activity {
        // At most 300 rounds of 100 ms of looper time, about 30 s of simulated time. The real 20
        // ms sleep gives background threads time to post their results.
        repeat(300) {
            shadowOf(activity).nextStartedActivity?.let { intent ->
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                return Robolectric.buildActivity(cls, intent).setup().get().also { reached(it) }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        error("${activity.javaClass.simpleName} started nothing")
    }

    @Test
    fun start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1")
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Up to 50 looper advances of 100 ms each, with no further advance once a dialog exists.
        repeat(50) { if (ShadowDialog.getLatestDialog() == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)).also { Thread.sleep(20) } }
        reached(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("privacy dialog", dialog)
        dialog.findViewById<android.view.View>(com.ralterix.peoplefilm.R.id.must_agree_any)!!.performClick()
        while (activity !is MainActivity) activity = next(activity)
    }
}
