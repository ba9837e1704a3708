/*
 * Opens the happyfilm main screen on tab 1, selects the second tab of FindFragment and checks the
 * rating page's list against the expected order. It then confirms that the home tabs still start
 * with their own first entry. The rating list page is looked up afresh on each call through two
 * child fragment managers, since it only exists after the tab selection.
 */
package com.ralterix.videogallery.ui.fragment

import com.ralterix.videogallery.net.bean.Ratings
import com.ralterix.videogallery.ui.fragment.main.RatingListFragment
import com.ralterix.videogallery.utils.TypeAndTabHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FindFragmentTest {
    @After fun stop() = stopKoin()

    @Test
    fun ratingTabListsTheHappyRankList() {
        val (activity, server) = startMain("happyfilm", 1)
        val find = activity.tabFragments[1] as FindFragment
        find.dataBinding.mainTab.getTabAt(1)!!.select()
        fun page() = find.childFragmentManager.fragments.filterIsInstance<RatingFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<RatingListFragment>()?.firstOrNull()
        // Waits until the rating adapter holds items. Before that, page() may return null at
        // either level.
        idleUntil { page()?.ratingAdapter?.items?.isNotEmpty() == true }
        server.stop()
        assertEquals(listOf("River Garden", "Hidden City", "Iron Dream", "River Bridge", "Hidden Bridge", "Iron Mirror", "Dark Wolf", "Cold Rain", "Wild Path"), page()!!.ratingAdapter!!.items.map { (it as Ratings).title })
        var mainTabs = emptyList<String>() // the rating tabs leave the home tabs' first entry in place
        TypeAndTabHelper.getMainTabs { tabs -> mainTabs = tabs.map { it.name } }
        idleUntil { mainTabs.isNotEmpty() }
        // The first home tab must still be the home entry after the rating tabs have loaded.
        assertEquals("首页", mainTabs[0])
    }
}
