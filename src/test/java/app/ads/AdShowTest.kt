/*
 * Robolectric tests of ads shown inside the app: the feed ad in the selected list and its close,
 * the local feed ad in the My tab's banner slot on a blacklisted device, and reward videos before
 * a movie's play page, on clMyToolSupport and in the local reward player. Each test gets its own
 * server from startServer and calls main. main points Koin at that server, logs in as a tourist,
 * marks the ad SDK started and the device online, then sets up MainActivity.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.ui.fragment.my.MyFragment
import app.movie.ui.MainSelectedAdItem
import app.net.ApiClient
import app.net.SuccessResult
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.ui.fragment.main.MainFragment
import com.ralterix.videogallery.ui.fragment.main.SelectedFragment
import com.ralterix.videogallery.ui.activity.detail.DetailActivity
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.hostKoin
import java.net.URL
import com.ralterix.videogallery.utils.ViewClickDelay
import com.ralterix.videogallery.utils.setKoinProperty
import java.time.Duration
import kotlinx.coroutines.runBlocking
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import server.startServer

@RunWith(RobolectricTestRunner::class)
class AdShowTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own server and stop ends
     * it.
     */
    private val server = startServer()

    @After fun stop() { AdConfigCache.isBlack = false; server.stop(); stopKoin() }

    /**
     * idle runs only the tasks already due and does not move the looper's clock. After 1000 tries
     * the loop returns without failing, leaving the check to the asserts after it.
     */
    private fun until(done: () -> Boolean) {
        for (i in 0 until 1000) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
    }

    /** Starts MainActivity with a tourist token and the ad SDK ready; blacklisted or not. */
    private fun main(black: Boolean): MainActivity {
        // Set inside each test, after the App exists, so they point at this test's server.
        setKoinProperty("host", "http://127.0.0.1:${server.port}/")
        setKoinProperty("adHost", "http://127.0.0.1:${server.port}/report-api/")
        setKoinProperty("requestKey", "peoplefilm")
        setKoinProperty("flavour", "peoplefilm")
        // The cast throws if the tourist registration does not succeed. Its token is saved for the
        // app's requests.
        val login = runBlocking { ApiClient.request<LoginResp> { ApiClient.apiService.registerTourist(hashMapOf()) } }
        UserInfoManager.saveUserToken((login as SuccessResult<LoginResp>).data.token)
        AdConfigCache.isBlack = black
        // As in a new process, the local feed's loop-play count starts at 0 (its pattern's first load is allowed).
        (AdLoopPlayCache::class.java.getDeclaredField("feedLoadCount").apply { isAccessible = true }.get(AdLoopPlayCache) as AtomicInteger).set(0)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1")
        // The SDK is started and its init state set to done here, so the ad loaders do not wait
        // for the app's own SDK start.
        TTAdSdk.start(null)
        AdSdk.initState.value = AdInitDone
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) } // the device is online
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun listShowsFeedAdInItsCellAndRemovesItWhenClosed() {
        val home = main(black = false).tabFragments[0] as MainFragment
        var selected: SelectedFragment? = null
        // Position 1 of the selected list holds the ad item. Each call looks the cell up afresh
        // and gives null while the fragment, list or holder is missing.
        val cell = { selected?.dataBinding?.recyclerView?.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<ViewGroup>(R.id.viewAd) }
        until {
            selected = home.childFragmentManager.fragments.filterIsInstance<SelectedFragment>().firstOrNull()
            selected?.dataBinding?.recyclerView?.scrollToPosition(1) // the ad cell comes into view
            cell()?.childCount == 1
        }
        val ad = cell()!!.getChildAt(0) as TextView
        assertEquals("信息流广告", ad.text)
        ad.performLongClick() // the SDK's dislike: the ad's close
        until { cell()!!.childCount == 0 }
        assertEquals(0, cell()!!.childCount)
        // Closing clears the ad from the adapter's item as well as from the cell.
        assertNull((selected!!.mainAdapter!!.items[1] as MainSelectedAdItem).ad)
    }

    @Test
    fun blacklistedDeviceBannerSlotShowsTheLocalFeedAdUntilItsClose() {
        val activity = main(black = true)
        val my = activity.tabFragments[2] as MyFragment
        // The third tab is MyFragment, whose flAd slot holds the banner.
        activity.dataBinding.tabLayout.getChildAt(2).performClick()
        until { my.dataBinding.flAd.findViewById<FrameLayout>(R.id.layout_template)?.childCount == 1 }
        // On a blacklisted device the slot gets the local feed ad.
        assertEquals("Local feed ad", my.dataBinding.flAd.findViewById<TextView>(R.id.text_ad_owner)?.text?.toString())
        my.dataBinding.flAd.findViewById<View>(R.id.iv_close)!!.performClick()
        assertNull(my.dataBinding.flAd.findViewById<View>(R.id.text_ad_owner))
    }

    /** The stand-in reward video's close button (beside its body), while the video is on screen. */
    private fun closeButton(activity: Activity) = ArrayList<View>()
        .also { activity.window.decorView.findViewsWithText(it, "激励视频广告", View.FIND_VIEWS_WITH_TEXT) }
        .firstOrNull()?.let { (it.parent as ViewGroup).getChildAt(1) }

    @Test
    fun playOnDetailOpensTheMoviesPlayPageAfterTheRewardVideo() {
        main(black = false)
        // The movie id "4" goes in as the extra. movieDetail stays null until the server's detail
        // answer is applied.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra("id", "4")).setup().get()
        until { detail.movieDetail != null }
        val play = detail.dataBinding.mustGotoAny
        assertEquals(detail.getString(R.string.play_now), (play.getChildAt(0) as TextView).text) // the video type has its own label
        assertEquals("动漫", detail.dataBinding.tempView.text)
        ViewClickDelay.hash = 0
        play.performClick()
        until { closeButton(detail) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500)) // watched to its end
        closeButton(detail)!!.performClick()
        // The close after the full video starts the play page. Its URL is the host, then
        // page/play, then the id, and the server's page for it names the movie.
        val url = shadowOf(detail).nextStartedActivity.getStringExtra("url")!!
        assertEquals(hostKoin + "page/play/4", url)
        assertTrue(URL(url).readText().contains("Lost Song"))
    }

    @Test
    fun rewardVideoWatchedToItsEndRewardsAndClosedEarlyDoesNot() {
        val activity = main(black = false)
        val my = activity.tabFragments[2] as MyFragment
        activity.dataBinding.tabLayout.getChildAt(2).performClick()
        // watch opens one reward video, lets ms of looper time pass, closes the video and returns
        // the latest toast. 3500 ms reaches the video's end; 1000 ms closes it early, so the
        // reward toast does not show.
        fun watch(ms: Long): String? {
            ShadowToast.reset()
            ViewClickDelay.hash = 0 // the 2 s double-tap guard counts real time
            my.dataBinding.clMyToolSupport.performClick() // 支持我们: a reward video
            until { closeButton(activity) != null }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
            closeButton(activity)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals("感谢您的支持！", watch(3500))
        assertNotEquals("感谢您的支持！", watch(1000))
    }

    @Test
    fun localRewardVideoCountdownEndsInTheReward() {
        val activity = main(black = true)
        val my = activity.tabFragments[2] as MyFragment
        activity.dataBinding.tabLayout.getChildAt(2).performClick()
        ShadowToast.reset()
        ViewClickDelay.hash = 0
        my.dataBinding.clMyToolSupport.performClick()
        var started: Intent? = null
        // generateSequence drains the queue of started intents and keeps the first one for
        // LocalRewardActivity; any other is dropped. The shadow does not launch it, so the test
        // builds that activity from the intent itself.
        until { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == LocalRewardActivity::class.java.name }?.also { started = it } != null }
        // A 60 s media info for the intent's video URL lets the video play past the countdown. The
        // shown RewardStateChangeListener counts only while the player is playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(started!!.getStringExtra("videoUrl")), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val reward = Robolectric.buildActivity(LocalRewardActivity::class.java, started).setup().get()
        // Lets up to about 15 s of real time pass, 150 tries with 100 ms sleeps, running due tasks
        // until remainingSeconds reads 0.
        for (i in 0 until 150) { shadowOf(Looper.getMainLooper()).idle(); if (reward.countDownViewModel.remainingSeconds.value == 0) break; Thread.sleep(100) }
        reward.imageClose.performClick() // the countdown is over: the close gives the reward
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reward.isFinishing)
        assertEquals("感谢您的支持！", ShadowToast.getTextOfLatestToast())
    }
}
