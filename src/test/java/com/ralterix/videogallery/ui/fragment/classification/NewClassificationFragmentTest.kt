/*
 * Clicks the second classification on the nationalfilm home tab. It then starts
 * ClassificationActivity with the intent that click produced, first against a port nothing listens
 * on so that its type request fails and a retry dialog appears. The host is then pointed back at
 * the real server before retry is pressed. The assertions check the page title and the nine series
 * titles that the retry loads.
 */
package com.ralterix.videogallery.ui.fragment.classification

import android.widget.TextView
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.ui.activity.classification.ClassificationActivity
import com.ralterix.videogallery.ui.fragment.idleUntil
import com.ralterix.videogallery.ui.fragment.startMain
import com.ralterix.videogallery.utils.setKoinProperty
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewClassificationFragmentTest {
    @After fun stop() = stopKoin()

    @Test
    fun classificationClickOpensItsTypesMovies() {
        val (activity, server) = startMain("nationalfilm", 1)
        val grid = (activity.tabFragments[1] as NewClassificationFragment).dataBinding.mustRecyclerView
        // Position 1 must be laid out before its item view can be clicked.
        idleUntil { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Robolectric only records the started intent, so the activity is built by hand below.
        val intent = shadowOf(activity).nextStartedActivity
        setKoinProperty("host", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/") // the types fail: a retry dialog
        val screen = Robolectric.buildActivity(ClassificationActivity::class.java, intent).setup().get()
        // Finds a showing dialog whose confirm button carries the reload text.
        val retry = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<TextView>(R.id.must_confirm_tv)?.text == "重新加载" } }
        idleUntil { retry() != null }
        // The host must point back at the server before the click, because retry sends the request
        // again.
        setKoinProperty("host", "http://127.0.0.1:${server.port}/")
        retry()!!.findViewById<TextView>(R.id.must_confirm_tv)!!.performClick()
        idleUntil { screen.movieAdapter!!.sourceData.isNotEmpty() }
        server.stop()
        assertEquals("Series", screen.dataBinding.titleText.text.toString())
        assertEquals(listOf("Big Sky", "Old Town", "Long Night", "Winter Letter", "Paper Island", "Night Song", "Winter Harbor", "Paper Road", "Night Letter"), screen.movieAdapter!!.sourceData.map { (it as MovieBean).title })
    }
}
