package com.ralterix.videogallery.ui.activity.splash

import android.os.Looper
import com.ralterix.videogallery.utils.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.startServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashViewModelTest {
    @Test
    fun autoLoginRegistersATouristAndKeepsItsToken() {
        val server = startServer()
        var outcome = ""
        SplashViewModel().autoLogin({ outcome = "ok" }, { outcome = "failed" })
        val end = System.currentTimeMillis() + 10_000
        while (outcome.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        server.stop()
        assertEquals("ok", outcome)
        assertTrue(UserInfoManager.isLogin())
    }
}
