package ad.report

import server.ServerTest
import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.widget.FrameLayout
import ad.feed.LocalFeedAdHolder
import app.ads.AdData2
import app.ads.AdListener
import app.ads.AdLoader2
import app.ads.AdSdk
import app.ads.IdleSplashState
import app.ads.OaidInitRunner
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache
import java.util.concurrent.atomic.AtomicInteger
import com.ralterix.android.ad.repository.localcache.ReportBehaviorCache
import java.time.Duration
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

/** The ad reports, the activation plan and the blacklist, from the SDK's shows and the OAID step to the ad server. */
@RunWith(RobolectricTestRunner::class)
class AdReportTest : ServerTest() {
    private lateinit var activity: Activity
    private var agreed = false

    /** A new install whose user has agreed, so App's chain starts the ad SDK, OAID step included; the stand-in store may keep another test's OAID or blacklist. */
    @Before fun sdk() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1")
        AdConfigCache.isBlack = false
        agreed = AdLocalCache.isPrivacyAgree
        // the server keeps the OAID calls of earlier tests' starts (same device, same OAID): forget them, so the wait below is for this start's
        (server.device("a1") as? MutableMap<String, Any>)?.keys?.removeAll(oaidPaths.map { "oaid:$it" })
        newProcess()
        AdLocalCache.oaid = ""
        AdLocalCache.sysInfoReported = false
        AdLocalCache.isPrivacyAgree = true
        idle { AdSdk.isSdkInitialized() }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        idle { AdLocalCache.oaid.isNotEmpty() && oaidPaths.all { sent(it) == AdLocalCache.oaid } && AdLocalCache.activeReported }
        idle(10) { false } // and the app its answers (the blacklist's, the launch report's plan), before a test's own OAID step
    }

    private val oaidPaths = listOf("v3/report/launch", "ad/saveDeviceInfo", "ad/oaidOrSerialIdBlackV6")

    /** The OAID the server replacement last got with [path]'s call from this device. */
    private fun sent(path: String) = server.device("a1")["oaid:$path"]

    /** As a new process finds it (AdSdk outlives the test's App): the ad SDK not started, the local feed's loop-play count at 0. */
    private fun newProcess() {
        (AdLoopPlayCache::class.java.getDeclaredField("feedLoadCount").apply { isAccessible = true }.get(AdLoopPlayCache) as AtomicInteger).set(0)
        AdSdk.initState.value = IdleSplashState
        AdSdk::class.java.getDeclaredField("sdkInitRequested").apply { isAccessible = true }.setBoolean(AdSdk, false)
    }

    @After fun reset() {
        AdConfigCache.isBlack = false
        AdLocalCache.oaid = ""
        if (!agreed) { // and with no consent, as the next test class expects
            AdLocalCache.isPrivacyAgree = false
            newProcess()
        }
        stopKoin()
    }

    private fun idle(times: Int = 1000, done: () -> Boolean) {
        repeat(times) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(times < 1000 || done())
    }

    private fun serverCpm() = server.device(AdLocalCache.androidId)["totalCpm"] as Double? ?: 0.0

    /** One interstitial through the app's ad loader; returns once the server has its cpm report and the app its answer. */
    private fun showInterstitial() {
        val before = serverCpm()
        AdLoader2.loadInterstitialAd(activity, {}, {}, {})
        idle { serverCpm() > before }
        idle(10) { false }
    }

    /** The OAID step's reports again: launch (the plan), device info and the blacklist check. */
    private fun oaidStep(oaid: String = AdLocalCache.oaid) {
        AdLocalCache.oaid = oaid
        runBlocking { OaidInitRunner(activity.application, AdSdk.getAdConfig()).run() }
    }

    /** The start in sdk() is plain: no OAID set by the test, the OAID SDK's is kept and sent. */
    @Test
    fun plainStartSendsLaunchDeviceInfoAndBlacklistWithTheDevicesOaid() {
        assertTrue(AdLocalCache.oaid.matches(Regex("[0-9a-f-]{36}")))
        oaidPaths.forEach { assertEquals(it, AdLocalCache.oaid, sent(it)) }
    }

    @Test
    fun threeShowsReportTheirCpmAndTheServerTotalMatches() {
        val appTotal = AdLocalCache.totalCpm
        val serverTotal = serverCpm()
        repeat(3) { showInterstitial() }
        val added = AdLocalCache.totalCpm - appTotal
        assertEquals(3 * 1200, added) // the stand-in SDK's eCPM
        assertEquals(serverTotal + added, serverCpm(), 0.0)
    }

    @Test
    fun activationIsReportedOnceWhenThePlanThresholdIsPassed() {
        server.plan.putAll(mapOf("activatePlan" to 2, "delayActivateCpm" to 2000, "lowSplashCpmFilter" to 1))
        ReportBehaviorCache.activatePlan = 1
        oaidStep() // the launch report again, with the plan above
        idle { ReportBehaviorCache.activatePlan == 2 } // the launch report's plan is kept
        AdLocalCache.activeReported = false
        AdLocalCache.totalCpm = 0
        val sent = server.device(AdLocalCache.androidId)["event2"]?.let { "$it," }.orEmpty() // the start's launch activated
        repeat(2) { showInterstitial() }
        idle { AdLocalCache.activeReported }
        showInterstitial()
        server.plan.clear()
        assertEquals(sent + "2400", server.device(AdLocalCache.androidId)["event2"]) // sent once: not at 1200, not again at 3600
    }

    @Test
    fun blacklistAnswerTurnsTheNextBannerLocal() {
        oaidStep("blocked-oaid") // in data.json's blacklist: a device's own OAID is not
        idle { AdSdk.isBlacklisted() }
        var ad: AdData2? = null
        AdLoader2.loadFeedAd(activity, FrameLayout(activity), { ad = it }, object : AdListener { override fun invoke(p1: Any?, p2: Any?, p3: Any?) = Unit }, {})
        idle { ad != null }
        assertTrue(ad is LocalFeedAdHolder)
    }
}
