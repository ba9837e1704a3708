/*
 * Drives the ranking tab of the main screen against a server replacement. It waits for the first
 * rank page to fill, selects the sixth tab and checks that page's list, then stops the server.
 * After that a reload must raise the retry dialog, while the tab titles and the first page's list
 * keep what was loaded before.
 */
package com.ralterix.videogallery.ui.fragment.main

import android.widget.TextView
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.ui.fragment.idleUntil
import com.ralterix.videogallery.ui.fragment.startMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RankingFragmentTest {
    @After fun stop() = stopKoin()

    @Test
    fun rankingTabsListTheirRankMovies() {
        val (activity, server) = startMain("latestfilm", 1)
        val ranking = activity.tabFragments[1] as RankingFragment
        // Gives the i-th RankingListFragment child of the ranking fragment, or null while fewer
        // than i+1 exist, so the waits can poll before a page is created.
        fun page(i: Int = 0) = ranking.childFragmentManager.fragments.filterIsInstance<RankingListFragment>().getOrNull(i)
        idleUntil { page()?.adapter?.data?.isNotEmpty() == true }
        val tabs = ranking.dataBinding.mustTab
        // A tab switch loads that page's list (every page is kept, so its view and arguments exist)
        tabs.getTabAt(5)!!.select()
        idleUntil { page(5)?.adapter?.data?.isNotEmpty() == true }
        // The server stops only after both pages have loaded, so the asserts below read data that
        // is already in the adapters and the reload that follows cannot reach it.
        server.stop()
        // Comedy's rank list: the eleven comedies, hottest first
        assertEquals(listOf("Silent Letter", "Lost Road", "River Bridge"), page(5)!!.adapter.data.map { it.title }.take(3))
        assertEquals(11, page(5)!!.adapter.data.size)
        // With the server gone the tabs' reload asks to retry or quit
        ranking.loadRankings()
        // Gives the text of the content view in the latest dialog, or null while no dialog is
        // showing or that dialog has no such view.
        fun asked() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.must_content_tv)?.text
        idleUntil { asked() != null }
        assertEquals("网络异常，是否重新加载？", asked())
        assertEquals(listOf("Movie", "Series", "Variety", "Animation", "Action", "Comedy", "Drama"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // The first page still holds its list from before the server stopped; the failed reload
        // did not clear it.
        assertEquals(listOf("River Bridge", "Iron Dream", "Hidden City", "River Garden", "Iron Mirror", "Hidden Bridge", "Dark Wolf", "Cold Rain", "Wild Path"), page()!!.adapter.data.map { it.title })
    }
}
