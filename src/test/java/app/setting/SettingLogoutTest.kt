package app.setting

import android.os.Looper
import app.setting.request.SettingActionLambda
import com.ralterix.videogallery.ui.activity.setting.SettingViewModel
import com.ralterix.videogallery.utils.UserInfoManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.startServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingLogoutTest {
    @Test
    fun logoutReplacesTokenWithTouristOne() {
        val server = startServer()
        UserInfoManager.saveUserToken("phone-user-token")
        val model = SettingViewModel()
        var done = false
        // Settings' log-out confirm (SettingDialogAction 4): collect list, then /login/doRegisterTourist.
        model.launchRequest(SettingActionLambda(model, { done = true }, {}, 0), false)
        for (i in 0 until 1000) {
            if (done) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        server.stop()
        assertNotEquals("phone-user-token", UserInfoManager.getUserToken())
        assertEquals(1, UserInfoManager.getUserInfo()!!.login_type)
    }
}
