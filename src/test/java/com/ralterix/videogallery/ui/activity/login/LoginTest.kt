/*
 * Drives the phone-login, bind-phone and WeChat entry screens under Robolectric and checks what
 * UserInfoManager holds afterwards. Each test first registers a tourist so that a known token
 * exists. It then builds the activity, fills its bound fields, clicks, and polls with until,
 * because answers arrive off the main thread and only take effect once the main looper runs. A
 * token that differs from the tourist's marks a completed login, and an unchanged one marks a
 * refusal.
 */
package com.ralterix.videogallery.ui.activity.login

import server.ServerTest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.net.ApiClient
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginTest : ServerTest() {
    /**
     * Polls up to 400 times, idling the main looper and then sleeping 50 ms, so it waits about 20
     * seconds at most. It returns silently on timeout, which leaves the assertion that follows to
     * report the failure.
     */
    private fun until(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Registers a tourist through the API and stores both its token and its user info, so each
     * test starts logged in with a token to compare against later.
     */
    private fun tourist() = runBlocking {
        ApiClient.apiService.registerTourist(hashMapOf()).data.let { UserInfoManager.saveUserToken(it.token); UserInfoManager.saveUserInfo(it) }
    }

    @Test
    fun phoneLoginWithServerCodeKeepsTokenAndMobile() {
        tourist()
        // Kept to prove that the phone login replaces the tourist token.
        val before = UserInfoManager.getUserToken()
        val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        screen.dataBinding.mustPhoneEt.setText("13800138000")
        screen.dataBinding.mustCodeTv.performClick()
        // The toast appears once the code request succeeds, and only then is the countdown label
        // expected to read 60S.
        until { ShadowToast.getTextOfLatestToast() == "发送成功" }
        assertEquals("60S", screen.dataBinding.mustCodeTv.text.toString())
        screen.dataBinding.mustCodeEt.setText("123456")
        screen.dataBinding.mustLoginAny.performClick()
        until { screen.isFinishing }
        // A new token shows that the login answer was stored, not just that the screen closed.
        assertNotEquals(before, UserInfoManager.getUserToken())
        assertEquals("13800138000", UserInfoManager.getUserInfo()!!.mobile)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun phoneLoginRefusesWrongCodeEmptyAndInvalidPhone() {
        tourist()
        val before = UserInfoManager.getUserToken()
        // Three refusals: a code the server rejects, an empty phone and a malformed number. Each
        // case builds a fresh activity, so no state from an earlier case carries over.
        for ((phone, code, message) in listOf(
            Triple("13800138001", "654321", "验证码错误"),
            Triple("", "123456", "手机号不能为空"),
            Triple("12345678901", "123456", "请填写正确手机号"),
        )) {
            val screen = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
            screen.dataBinding.mustPhoneEt.setText(phone)
            screen.dataBinding.mustCodeEt.setText(code)
            screen.dataBinding.mustLoginAny.performClick()
            until { ShadowToast.getTextOfLatestToast() == message }
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            // The tourist token must survive every refusal.
            assertEquals(before, UserInfoManager.getUserToken())
        }
    }

    @Test
    @Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
    fun weChatAuthResponseLogsIn() {
        tourist()
        // A successful auth response with errCode 0, put into a Bundle. Together with the message
        // extras below, it forms the intent that WXEntryActivity receives as its answer.
        val resp = SendAuth.Resp().apply { code = "wxcode"; state = "choose"; errCode = 0 }
        val extras = Bundle().also { resp.toBundle(it) }
        val content = "weixin://sendresp?appid=wx"
        val intent = Intent().putExtras(extras).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x28000000, "com.tencent.mm"))
        val screen = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        // The entry activity finishes once it has handled the response.
        until { screen.isFinishing }
        // The stored user's login_type must read 2 once the code exchange completes.
        assertEquals(2, UserInfoManager.getUserInfo()!!.login_type)
    }

    @Test
    fun bindPhoneSetsMobile() {
        tourist()
        val screen = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        screen.dataBinding.mustPhoneEt.setText("13900139000")
        screen.dataBinding.mustCodeTv.performClick()
        until { screen.dataBinding.mustCodeTv.text.toString() == "60S" }
        assertTrue(screen.dataBinding.mustCodeEt.hasFocus()) // the sent code moves the focus to its field
        screen.dataBinding.mustCodeEt.setText("654321")
        screen.dataBinding.mustLoginAny.performClick()
        until { ShadowToast.getTextOfLatestToast() == "验证码错误" } // the server's message
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // A rejected code keeps the screen open for another try.
        assertTrue(!screen.isFinishing)
        Thread.sleep(2100) // past clickDelay's repeat guard on the same view
        screen.dataBinding.mustCodeEt.setText("123456")
        screen.dataBinding.mustLoginAny.performClick()
        until { screen.isFinishing }
        // The second click, with the accepted code, finishes the screen and stores the bound
        // number as the user's mobile.
        assertEquals("13900139000", UserInfoManager.getUserInfo()!!.mobile)
    }
}
