/*
 * Checks two settings pages built directly as activities under a plain Application. AboutActivity
 * shows the channel, the version and the links loaded from a stub server, and opens the policy
 * page. FeedbackActivity refuses empty text and closes after a submit.
 */
package com.ralterix.videogallery.ui.activity

import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.utils.channelKoin
import com.ralterix.videogallery.utils.policyUrlKoin
import com.ralterix.videogallery.utils.setKoinProperty
import com.ralterix.videogallery.utils.versionKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.startServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagesTest {

    @Test
    fun aboutShowsTheSettingsAndTheServersLinksAndOpensThePolicy() {
        // The server is started inside the test and stopped in finally, so it is gone even when an
        // assertion fails.
        val server = startServer()
        try {
            // Points the extra-info host at this server, so the links layout loads its entries
            // from it.
            setKoinProperty("extraInfoHost", "http://127.0.0.1:${server.port}/")
            val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            assertEquals(channelKoin, about.dataBinding.channelView.text.toString())
            assertTrue(about.dataBinding.versionView.text.startsWith(versionKoin))
            val links = about.findViewById<ExtraInfoLayout>(R.id.extraInfoLayout)!!
            // Up to 50 rounds of a 100 ms sleep followed by a main looper idle, stopping once the
            // layout has a child view.
            repeat(50) { if (links.childCount == 0) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
            assertEquals(listOf("User agreement", "Privacy policy"), (0 until links.childCount).map { (links.getChildAt(it) as TextView).text.toString() })

            about.dataBinding.mustPolicyAny.performClick()
            // The intent from the click is read from the activity's queue of started activities
            // instead of launching the page.
            val page = shadowOf(about).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component?.className)
            assertEquals(policyUrlKoin, page.getStringExtra("url"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun feedbackRefusesEmptyTextAndClosesAfterASubmit() {
        val empty = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // With no text, the OK click leaves the page open. A fresh activity is used for the filled
        // case.
        empty.dataBinding.mustOkAny.performClick()
        assertFalse(empty.isFinishing)
        val filled = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        filled.dataBinding.mustContentEt.setText("It stops")
        filled.dataBinding.mustOkAny.performClick()
        assertTrue(filled.isFinishing)
    }
}
