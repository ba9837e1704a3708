package app.di

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @After fun stop() = stopKoin()

    /** App installs its crash handler for every thread: a background thread's crash is logged with its thread. */
    @Test
    fun backgroundCrashGoesThroughAppsHandler() {
        val error = IllegalStateException("boom")
        Thread({ throw error }, "worker").apply { start(); join() }
        assertTrue(ShadowLog.getLogsForTag("CrashHandler").any { it.throwable === error && it.msg.endsWith("worker") })
    }
}
