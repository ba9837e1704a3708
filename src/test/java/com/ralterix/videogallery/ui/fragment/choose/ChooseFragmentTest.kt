package com.ralterix.videogallery.ui.fragment.choose

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.ui.fragment.idleUntil
import com.ralterix.videogallery.ui.fragment.startMain
import org.koin.core.context.stopKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class ChooseFragmentTest {
    private lateinit var choose: ChooseFragment
    private lateinit var server: StubServer

    @Before fun open() {
        val (activity, s) = startMain("peoplefilm", 1)
        server = s
        choose = activity.tabFragments[1] as ChooseFragment
        // The built tabs load the first type's page (after the start's own type load when the helper had no tabs yet)
        idleUntil { choose.dataBinding.mustYearTab.tabCount > 0 && titles().contains("River Bridge") }
    }

    // App.onCreate starts Koin for each test's application
    @After fun stop() { server.stop(); stopKoin() }

    /** Runs [action], then idles the main looper until the server's next list arrives. */
    private fun answered(action: () -> Unit): List<String> {
        val before = choose.viewModel.channelData.value
        action()
        idleUntil { choose.viewModel.channelData.value !== before }
        return titles()
    }

    private fun titles() = choose.adapter!!.sourceData.map { (it as MovieBean).title }

    private fun pick(tabs: TabLayout, name: String) = answered {
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == name }.select()
    }

    @Test
    fun areaAndYearNarrowTheListToMatchingMovies() {
        val binding = choose.dataBinding
        pick(binding.mustTypeTab, "Comedy")
        pick(binding.mustAreaTab, "USA")
        assertEquals(listOf("Hidden Bridge", "River Bridge"), pick(binding.mustYearTab, "2023"))
    }

    @Test
    fun videoTypeTabReloadsTheList() {
        val series = listOf("Big Sky", "Old Town", "Long Night", "Winter Letter", "Paper Island", "Night Song", "Winter Harbor", "Paper Road", "Night Letter")
        assertEquals(series, pick(choose.dataBinding.mustVideoTypeTab, "Series"))
    }

    @Test
    fun pullLoadsTheNextPage() {
        val first = titles()
        // The server has nine movies of the first video type: page 2 answers empty and page 1 stays.
        assertEquals(first, answered { choose.onLoadMore(choose.dataBinding.smartRefreshLayout) })
        assertEquals(2, choose.page)
        assertEquals(0, (choose.viewModel.channelData.value as MovieResp).list.size)
        assertEquals(9, first.size)
    }

    @Test
    fun emptyResultShowsTheEmptyView() {
        assertEquals(emptyList<String>(), pick(choose.dataBinding.mustYearTab, "2024"))
        assertEquals(View.VISIBLE, choose.dataBinding.emptyView.visibility)
        assertEquals(View.GONE, choose.dataBinding.recyclerView.visibility)
    }
}
