/*
 * Checks the two jump kinds of AdJump.handleJump, read from what the plain activity starts. Type 1
 * opens AdWebViewActivity on the given URL. Type 2, for an app that is not installed, opens its
 * market page in the brand's store.
 */
package com.bumptech.glide

import android.app.Activity
import com.ralterix.android.ad.activity.AdWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class AdJumpTest {
    @After fun stop() = stopKoin()

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun webJumpOpensTheLandingPage() {
        AdJump.handleJump(activity, "1", "https://ad.example/landing")
        // The started intent is built into a real AdWebViewActivity, so the last URL its WebView
        // loaded can be checked.
        val page = Robolectric.buildActivity(AdWebViewActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("https://ad.example/landing", shadowOf(page.webView).lastLoadedUrl)
    }

    /** AppConfig keeps marketLinkForceUseChannel off, so the store is the brand's own, not the channel's. */
    @Test
    fun appJumpToAnAppNotInstalledOpensItInTheBrandsMarket() {
        // The brand set here decides which store package the market intent is aimed at.
        ShadowBuild.setBrand("oppo")
        AdJump.handleJump(activity, "2", "com.example.game")
        val market = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=com.example.game", market.dataString)
        assertEquals("com.oppo.market", market.`package`)
    }
}
