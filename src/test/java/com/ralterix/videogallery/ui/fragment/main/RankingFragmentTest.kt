package com.ralterix.videogallery.ui.fragment.main

import com.ralterix.videogallery.ui.fragment.idleUntil
import com.ralterix.videogallery.ui.fragment.startMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankingFragmentTest {
    @After fun stop() = stopKoin()

    @Test
    fun rankingTabsListTheirRankMovies() {
        val (activity, server) = startMain("latestfilm", 1)
        val ranking = activity.tabFragments[1] as RankingFragment
        fun page() = ranking.childFragmentManager.fragments.filterIsInstance<RankingListFragment>().firstOrNull()
        idleUntil { page()?.adapter?.data?.isNotEmpty() == true }
        server.stop()
        val tabs = ranking.dataBinding.mustTab
        assertEquals(listOf("Movie", "Series", "Variety", "Animation", "Action", "Comedy", "Drama"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(listOf("River Bridge", "Iron Dream", "Hidden City", "River Garden", "Iron Mirror", "Hidden Bridge", "Dark Wolf", "Cold Rain", "Wild Path"), page()!!.adapter.data.map { it.title })
    }
}
