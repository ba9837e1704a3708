/*
 * Exercises the My tab and the screens it opens (phone login, settings, personal info) against one
 * server replacement that ServerTest shares across the class. Each test starts as a tourist
 * registered in setUp, with the app's host, ad host and request key pointed at that server. Views
 * are driven by clicking them and running the main looper until a condition holds. Robolectric
 * does not launch started activities, so tests build each next screen from the intent the previous
 * one started. Tests that build a screen whose entries depend on the flavour set that Koin
 * property first, and stopKoin after each test lets the next one start its own Koin context.
 */
package com.ralterix.videogallery.ui.fragment.my

import server.ServerTest
import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import app.net.ApiClient
import app.teenage.TeenageModeHelper
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.bean.HistoryDbBean
import com.ralterix.videogallery.ui.activity.AboutActivity
import com.ralterix.videogallery.ui.activity.FeedbackActivity
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.ui.activity.MessageActivity
import com.ralterix.videogallery.ui.activity.collect.CollectActivity
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.ui.activity.history.HistoryActivity
import com.ralterix.videogallery.ui.activity.login.PhoneLoginActivity
import com.ralterix.videogallery.ui.activity.personal.PersonalActivity
import com.ralterix.videogallery.ui.activity.setting.SettingActivity
import com.ralterix.videogallery.utils.DaoHelper
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.ViewClickDelay
import com.ralterix.videogallery.utils.setKoinProperty
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyTest : ServerTest() {
    private val ctx = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        setKoinProperty("host", "http://127.0.0.1:${server.port}/")
        setKoinProperty("requestKey", "peoplefilm")
        setKoinProperty("adHost", "http://127.0.0.1:${server.port}/report-api/")
        Settings.Secure.putString(ctx.contentResolver, Settings.Secure.ANDROID_ID, "a1")
        TeenageModeHelper.manager.isEnabled = false
        // Registers a tourist on the server and stores its token and info, so every test begins
        // logged in as a tourist; runBlocking makes the suspend call finish before the test body
        // runs.
        save(runBlocking { ApiClient.apiService.registerTourist(hashMapOf()) }.data)
    }

    @After fun stop() = stopKoin()

    private fun save(it: com.ralterix.videogallery.net.bean.LoginResp) {
        UserInfoManager.saveUserToken(it.token)
        UserInfoManager.saveUserInfo(it)
    }

    /**
     * Asks the server to send a code to the number, then logs in with the code 123456; runBlocking
     * yields the second call's response, which is stored as the current user.
     */
    private fun phoneUser(mobile: String) = save(runBlocking {
        ApiClient.apiService.sendMobileCode(hashMapOf("mobile" to mobile))
        ApiClient.apiService.doMobileLogin(hashMapOf("mobile" to mobile, "code" to "123456"))
    }.data)

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 20 ms between checks, so
     * background work such as network calls gets at least about 20 seconds; the final assert fails
     * the test if done never held.
     */
    private fun until(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun click(view: View?) {
        // ViewClickDelay.hash is zeroed before every click, and the main looper is idled
        // afterwards so the work the click posts has run when click returns.
        ViewClickDelay.hash = 0
        view!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dialogView(id: Int): View? = ShadowDialog.getLatestDialog().findViewById<View>(id)

    /**
     * Depth-first search of the view tree for every view of class c, in child order; a view that
     * matches is returned without searching inside it.
     */
    private fun <T : View> find(v: View, c: Class<T>): List<T> =
        if (c.isInstance(v)) listOf(c.cast(v)) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { find((v as ViewGroup).getChildAt(it), c) }

    /**
     * The NumberPicker wheels of the latest dialog in layout order, for example year, month and
     * day in the birthday dialog.
     */
    private fun wheels() = find(ShadowDialog.getLatestDialog().window!!.decorView, NumberPicker::class.java)

    /**
     * Builds the main activity under the given flavour and selects the last tab, which the cast
     * requires to be a MyFragment; the controller is returned as well so tests can pause and
     * resume the activity.
     */
    private fun myTab(flavour: String): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, MyFragment> {
        setKoinProperty("flavour", flavour)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().selectTab(main.get().tabFragments.lastIndex)
        shadowOf(Looper.getMainLooper()).idle()
        return main to main.get().tabFragments.last() as MyFragment
    }

    /**
     * Each call takes the next started intent off Robolectric's queue, so two calls in a row see
     * two different starts.
     */
    private fun started(main: MainActivity) = shadowOf(main).nextStartedActivity

    @Test
    fun headerShowsMobileAfterPhoneLoginAndLoginPromptAfterLogout() {
        val (main, my) = myTab("happyfilm")
        assertEquals("立即登录", my.dataBinding.tvName.text.toString())
        assertEquals(View.GONE, my.dataBinding.root.findViewById<View>(R.id.any_my_collect)!!.visibility) // wired only in national and latest
        click(my.dataBinding.llMyLogin)
        // The login screen is built from the intent that the header click started.
        val phone = Robolectric.buildActivity(PhoneLoginActivity::class.java, started(main.get())).setup().get()
        phone.dataBinding.mustPhoneEt.setText("13800138010")
        click(phone.dataBinding.mustCodeTv)
        // Sending the code is asynchronous, so the test waits for the toast that follows the send
        // before it enters the code.
        until { ShadowToast.getTextOfLatestToast() == "发送成功" }
        phone.dataBinding.mustCodeEt.setText("123456")
        click(phone.dataBinding.mustLoginAny)
        until { phone.isFinishing }
        // The header is read only after main has gone through pause and resume, the path on which
        // the test expects MyFragment to show the stored user.
        main.pause().resume()
        assertEquals("13800138010", my.dataBinding.tvName.text.toString())

        click(my.dataBinding.clMyToolSetting)
        val setting = Robolectric.buildActivity(SettingActivity::class.java, started(main.get())).setup().get()
        // The phone user's token is kept so that the token after logout can be compared with it.
        val phoneToken = UserInfoManager.getUserToken()
        click(setting.dataBinding.mustExitAny)
        click(dialogView(R.id.must_confirm_tv))
        until { setting.isFinishing }
        main.pause().resume()
        assertEquals("立即登录", my.dataBinding.tvName.text.toString())
        org.junit.Assert.assertNotEquals(phoneToken, UserInfoManager.getUserToken()) // the tourist's token replaces the phone user's
    }

    @Test
    fun deletingTheAccountInSettingsClearsHistory() {
        setKoinProperty("flavour", "latestfilm")
        phoneUser("13800138011")
        // Opening the detail of id 4 as the phone user is what records the single history entry
        // counted below, once the detail has loaded.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(ctx, DetailActivity::class.java).putExtra("id", "4")).setup().get()
        until { detail.movieDetail != null }
        var history = listOf<HistoryDbBean>()
        // The history list arrives through a callback; the assert right after it relies on that
        // callback having run before getAllBrowsingHistory returns.
        DaoHelper.getAllBrowsingHistory { history = it }
        assertEquals(1, history.size)
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        click(setting.findViewById<View>(R.id.any_setting_logoff))
        click(dialogView(R.id.must_confirm_tv))
        until { setting.isFinishing }
        DaoHelper.getAllBrowsingHistory { history = it }
        assertEquals(0, history.size)
        assertEquals(1, UserInfoManager.getUserInfo()!!.login_type)
    }

    @Test
    fun genderAndBirthdayAreSavedAndShownOnReopen() {
        phoneUser("13800138012")
        val personal = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()
        val b = personal.dataBinding
        // A fresh phone user has no gender, so the wait ends once the screen shows its unset text,
        // which means the profile has been read.
        until { b.mustSexTv.text == "请选择" }
        click(b.mustSexAny)
        wheels()[0].value = 1
        click(dialogView(R.id.must_confirm_any))
        until { b.mustSexTv.text == "女生" }
        click(b.mustBirthdayAny)
        // The birthday dialog has three wheels, set in order to year 2000, month 1 and day 31.
        wheels().zip(listOf(2000, 1, 31)).forEach { (w, v) -> w.value = v }
        click(dialogView(R.id.must_confirm_any))
        until { b.mustBirthdayTv.text == "2000-01-31" }

        // A second PersonalActivity must show the same values, so they were saved and not only
        // shown on the first screen.
        val again = Robolectric.buildActivity(PersonalActivity::class.java).setup().get().dataBinding
        until { again.mustSexTv.text == "女生" && again.mustBirthdayTv.text == "2000-01-31" }
    }

    @Test
    fun eachMyEntryOpensItsScreen() {
        // nationalfilm shows the collect and history entries, which the happyfilm test found
        // hidden.
        val (main, my) = myTab("nationalfilm")
        val b = my.dataBinding
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.any_my_collect, R.id.any_my_history).map { b.root.findViewById<View>(it)!!.visibility })
        // Each entry is clicked in turn and must start exactly its own screen; because started()
        // consumes the intent, each check sees only the start caused by its own click.
        for ((view, screen) in listOf(
            b.llMyLogin to PhoneLoginActivity::class.java, b.clMyToolMsg to MessageActivity::class.java,
            b.clMyToolFeedback to FeedbackActivity::class.java, b.clMyToolAbout to AboutActivity::class.java,
            b.clMyToolSetting to SettingActivity::class.java, b.root.findViewById<View>(R.id.any_my_collect) to CollectActivity::class.java,
            b.root.findViewById<View>(R.id.any_my_history) to HistoryActivity::class.java,
        )) {
            click(view)
            assertEquals(screen.name, started(main.get()).component!!.className)
        }
        // The service entry opens a dialog whose save button requests the image-reading permission
        // instead of starting a screen.
        click(b.clMyToolService)
        click(dialogView(R.id.must_save_any))
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), shadowOf(main.get()).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun nationalSettingsOpenThePolicyAndServicePages() {
        setKoinProperty("flavour", "nationalfilm")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // For the policy and service entries, the started page must carry the matching title
        // extra, and its url's path must be served by the test server.
        for ((id, title) in listOf(R.id.any_setting_policy to "隐私政策", R.id.any_setting_service to "用户服务协议")) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // BaseActivity drops a repeat start within 500 ms
            click(setting.findViewById(id))
            val page = shadowOf(setting).nextStartedActivity
            assertEquals(title, page.getStringExtra("title"))
            // the page is the server replacement's own (its port, here the test server's), a web page
            val served = java.net.URL("http://127.0.0.1:${server.port}" + java.net.URL(page.getStringExtra("url")).path).openConnection() as java.net.HttpURLConnection
            assertEquals(200 to "text/html;charset=utf-8", served.responseCode to served.contentType)
        }
    }
}
